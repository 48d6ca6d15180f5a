package unnamed;

import java.util.Map;

/**
 * Receives the map a cloud function returns, or its error message.
 */
public interface MapResultCallback {
    void onMapReceived(Map result);

    void onError(String error);
}
