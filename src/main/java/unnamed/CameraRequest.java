package unnamed;

import java.util.List;

/**
 * A capture request of the camera pipeline with the listeners that follow it.
 */
public final class CameraRequest {
    public final List listeners;

    public CameraRequest(List listeners) {
        this.listeners = listeners;
    }
}
