package unnamed;

import android.content.Context;

/** Stand-in for the camera pipeline's configuration: context, threads, backend and options. */
public final class CameraPipeConfig {
    public final Context context;
    public final PipeThreads threads;
    public final CameraBackendConfig backend;
    public final PipeOptions options;

    public CameraPipeConfig(Context context, PipeThreads threads, CameraBackendConfig backend, PipeOptions options) {
        this.context = context;
        this.threads = threads;
        this.backend = backend;
        this.options = options;
    }
}
