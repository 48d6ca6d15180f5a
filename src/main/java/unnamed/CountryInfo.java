/*
 * Holds a country group record and turns it into a JSON object with id, name, description and a
 * countries array.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CountryInfo {
    public String id;

    public String name;

    public HashSet countries;

    public String description;

    public final JSONObject toJson() throws JSONException {
        JSONObject object1 = new JSONObject();
        object1.put("id", id);
        object1.put("name", name);

        JSONArray array1 = new JSONArray();
        // countries must be non-null and hold only Strings; the array order follows HashSet
        // iteration.
        for (String str: (HashSet<String>) countries) {
            array1.put(str);
        }

        object1.put("countries", array1);
        object1.put("description", description);

        return object1;
    }
}
