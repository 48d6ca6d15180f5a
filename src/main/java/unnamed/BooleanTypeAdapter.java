package unnamed;

import java.io.IOException;

public class BooleanTypeAdapter extends JsonValueAdapter {
    @Override
    public final Object read(JsonTokenReader reader) {
        int token = reader.peek();
        // 9 is the null token, 6 a string token
        if (token == 9) {
            reader.nextNull();
            return null;
        }
        if (token == 6) {
            return Boolean.parseBoolean(reader.nextString());
        }
        return Boolean.valueOf(reader.nextBoolean());
    }

    @Override
    public final void write(JsonTokenWriter writer, Object obj) throws IOException {
        Boolean bool = (Boolean) obj;
        if (bool == null) {
            writer.nullValue();
        } else {
            writer.writeDeferredName();
            writer.beforeValue();
            writer.out.write(bool.booleanValue() ? "true" : "false");
        }
    }
}
