package unnamed;

import java.util.Map;

/**
 * Receives a cloud function's result as a map, or the message of its failure.
 */
public interface MapCallback {
    void onResult(Map result);

    void onError(String error);
}
