package unnamed;

import java.util.Map;

/**
 * Receives a team notification config that the server returns (null when none is set), or the
 * text of the error.
 */
public interface ServiceBinder {
    void applyConfig(Map config);

    void onError(String error);
}
