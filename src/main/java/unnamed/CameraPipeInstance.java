/*
 * Holds the dependency container for one camera pipe and hands out its camera graph and its
 * session, refusing both once the instance is marked closed. The closed check and the provider
 * lookup happen together under lock, so a caller never sees closed change between them.
 * createSession opens a trace section named after the camera id, builds a SessionComponent on the
 * container's parent with a new writer, and returns that component's session.
 */
package unnamed;

import android.os.Trace;

public final class CameraPipeInstance {
    public final ViewModelHolder2 config;
    /**
     * Each construction advances the shared counter in CameraPipeIds and keeps the value it moved
     * to.
     */
    public final int id;
    public final Object lock = new Object();
    public boolean closed;

    public CameraPipeInstance(ViewModelHolder2 viewModelHolder) {
        this.config = viewModelHolder;
        IntValue counter = CameraPipeIds.COUNTER;
        this.id = IntValue.UPDATER.incrementAndGet(counter);
    }

    public final SurfaceRegistry getCameraGraph() {
        Object lock = this.lock;
        synchronized (lock) {
            if (!(!this.closed)) {
                throw new IllegalStateException("Check failed.");
            }
            Object graph = this.config.provider23.get();
            return (SurfaceRegistry) graph;
        }
    }

    public final CameraSession getSession() {
        Object lock = this.lock;
        synchronized (lock) {
            if (!(!this.closed)) {
                throw new IllegalStateException("Check failed.");
            }
            Object session = this.config.provider2.get();
            return (CameraSession) session;
        }
    }

    public final CameraSessionHandle createSession(RequestKey key, NameCounter graphName) {
        String sectionName = "".concat(CameraIdFormat.format(key.cameraId));
        try {
            Trace.beginSection(sectionName);
            ViewModelHolder2 parent = this.config.self;
            ContactListWriter writer = new ContactListWriter(key, graphName, (byte) 3);
            return (CameraSessionHandle) new SessionComponent(parent, writer).session.get();
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final String toString() {
        return FipsMode.withPrefix(this.id, "CameraPipe-");
    }
}
