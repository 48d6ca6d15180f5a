package unnamed;

import java.io.IOException;

public class LongTypeAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader2 in) {
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        try {
            long longValue = in.nextLong();
            return Long.valueOf(longValue);
        }
        catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Number number = (Number)value;
        if (number == null) {
            out.nullValue();
            return;
        }
        out.value(number.longValue());
    }
}
