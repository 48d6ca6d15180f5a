package unnamed;

import java.io.IOException;

public class StringTypeAdapter extends JsonTypeAdapter {
	@Override
	public final Object read(JsonReader2 reader) {
		int token = reader.peekToken();
		if (token == 9) {
			reader.skipNull();
			return null;
		}
		return token == 8 ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
	}

	@Override
	public final void write(JsonWriter writer, Object value) throws IOException {
		writer.writeString((String) value);
	}
}
