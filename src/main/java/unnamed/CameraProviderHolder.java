package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The app's camera provider: the camera controller it runs on, its configuration, the cameras it
 * handed out, and the future of its shutdown.
 */
public final class CameraProviderHolder {
    public final Object lock = new Object();
    public Object controller;
    public Context context;
    public Object config;
    public ListenableFuture shutdownFuture;
    public final HashMap cameraEntries = new HashMap();
    public final HashSet cameraKeys = new HashSet();

    public void configure(Object controller, Context context) {
        this.controller = controller;
        this.context = context;
    }
}
