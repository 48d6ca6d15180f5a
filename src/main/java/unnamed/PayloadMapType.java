package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/** The Gson type of a decrypted payload: a map from names to values. */
public final class PayloadMapType {

    public final Type type = new TypeToken<Map<String, Object>>() {
    }.getType();
}
