package unnamed;

import java.util.Map;

/**
 * Receives the outcome of a cloud function call: its result map, or an error message.
 */
public interface ActionListener {
    void onSuccess(Map result);

    void onError(String error);
}
