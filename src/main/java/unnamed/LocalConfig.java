/*
 * Holds the network kit's local configuration as named values and copies them into a JSONObject on
 * toJson, entry by entry in the map's insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** The network kit's local configuration values. */
public final class LocalConfig {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }
}
