package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.MeteringPointFactory;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.Preview;
import unnamed.PreviewRenderer;
import unnamed.ViewTransform;

/** Stand-in for the camera library's preview view: an empty frame, since no camera draws here. */
public class PreviewView extends FrameLayout {
    /** The transform of the shown frames, the implementation showing them, whether the display's rotation is used, and the stream state observer. */
    public final ViewTransform d = new ViewTransform();
    public PreviewRenderer b;
    public boolean e;
    public final AtomicReference g = new AtomicReference();

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return preview -> { };
    }

    /** Draws the preview again with the current transform. */
    public void a() {
        invalidate();
    }

    public MeteringPointFactory getMeteringPointFactory() {
        return new MeteringPointFactory(getWidth(), getHeight());
    }
}
