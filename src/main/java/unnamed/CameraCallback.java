package unnamed;

import java.util.List;

/**
 * Told the ids of the cameras present, or why they could not be read.
 */
public interface CameraCallback {
    void onSuccess(List cameraIds);

    void onError(Throwable error);
}
