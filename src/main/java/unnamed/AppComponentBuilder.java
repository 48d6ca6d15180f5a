package unnamed;

import android.content.Context;

/** Stand-in for the camera library's builder of its app component: the parts set one by one. */
public final class AppComponentBuilder {
    public Context context;
    public ThreadConfig threadConfig;
    public CameraPipeInstance cameraPipe;
    public PoiSheetRows scope;
    public CameraComponents components;
    public EnvironmentSettings settings;
}
