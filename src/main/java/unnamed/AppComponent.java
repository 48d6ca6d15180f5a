package unnamed;

import android.content.Context;

/** Stand-in for the camera library's app component: the context, threads and camera pipeline the camera parts share. */
public final class AppComponent {
    public final Context context;
    public final ThreadConfig threadConfig;
    public final CameraPipeInstance cameraPipe;
    public final PoiSheetRows scope;
    public final CameraComponents components;
    public final EnvironmentSettings settings;

    public AppComponent(AppComponentBuilder builder) {
        this.context = builder.context;
        this.threadConfig = builder.threadConfig;
        this.cameraPipe = builder.cameraPipe;
        this.scope = builder.scope;
        this.components = builder.components;
        this.settings = builder.settings;
    }

    /** The component's object with the provider id for the scope; this host has no camera to make them for. */
    public Object provide(ScopeHolder scope, int id) {
        throw new UnsupportedOperationException("No camera object " + id + " for " + scope);
    }
}
