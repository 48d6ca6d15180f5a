/*
 * Wraps another SyncKey and forwards nearly every call to it unchanged. There are two exceptions.
 * The control is replaced by a ZoomController built around the delegate's own control. Both image
 * sources are answered by the RequestPair given at construction. Building the wrapper also calls
 * prepare on the pair's settings.
 */
package unnamed;

import java.util.ArrayList;

public final class DelegatingWrapper implements SyncKey {

    public final SyncKey delegate;
    public final RequestPair pair;
    public final ZoomController zoom;

    /**
     * The delegate's control is read once here, and the ZoomController wraps that instance.
     * prepare runs on the pair's settings each time a wrapper is constructed.
     */
    public DelegatingWrapper(SyncKey exporter, RequestPair pair) {
        this.delegate = exporter;
        this.pair = pair;
        DeviceSettings settings = pair.settings;
        DeviceControl control = exporter.getControl();
        settings.prepare();
        this.zoom = new ZoomController(control);
    }

    @Override
    public final void bindKey(QueryKey config) {
        delegate.bindKey(config);
    }

    @Override
    public final void addAll(ArrayList keys) {
        delegate.addAll(keys);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public final CameraPresenceSource getPresenceSource() {
        return delegate.getPresenceSource();
    }

    /**
     * Returns the zoom wrapper rather than the delegate's control, so callers reach the underlying
     * control only through ZoomController.
     */
    @Override
    public final DeviceControl getControl() {
        return zoom;
    }

    @Override
    public final void removeAll(ArrayList keys) {
        delegate.removeAll(keys);
    }

    @Override
    public final ReleaseFuture release() {
        return delegate.release();
    }

    @Override
    public final void setInfo(DeviceSettings info) {
        delegate.setInfo(info);
    }

    @Override
    public final void removeKey(QueryKey config) {
        delegate.removeKey(config);
    }

    @Override
    public final void updateKey(QueryKey config) {
        delegate.updateKey(config);
    }

    @Override
    public final boolean isClosed() {
        return delegate.isClosed();
    }

    @Override
    public final boolean isActive() {
        return delegate.isActive();
    }

    @Override
    public final DeviceSettings getInfo() {
        return delegate.getInfo();
    }

    @Override
    public final void putKey(QueryKey queryKey) {
        delegate.putKey(queryKey);
    }

    @Override
    public final void setPaused(boolean paused) {
        delegate.setPaused(paused);
    }

    /**
     * The primary and secondary sources are the same pair object, so both getters return an
     * identical reference.
     */
    @Override
    public final ImageSource getPrimarySource() {
        return pair;
    }

    @Override
    public final ImageSource getSecondarySource() {
        return pair;
    }
}
