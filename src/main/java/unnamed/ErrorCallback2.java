package unnamed;

import java.util.Map;

/**
 * Receives the answer of a team notification call: its map, or the text of the error.
 */
public interface ErrorCallback2 {
    void onResult(Map map);

    void onError(String error);
}
