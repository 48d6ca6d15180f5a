/*
 * Gson adapter that reads JSON null as null, a boolean as "true" or "false", and any other token
 * through nextString; it writes the value as a JSON string.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringTypeAdapter extends JsonTypeAdapter {
	@Override
	public final Object read(JsonReader reader) throws IOException {
		JsonToken token = reader.peek();
		if (token == JsonToken.NULL) {
			reader.nextNull();
			return null;
		}
		return token == JsonToken.BOOLEAN ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
	}

	@Override
	public final void write(JsonWriter writer, Object value) throws IOException {
		writer.value((String) value);
	}
}
