package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader2 in) {
        try {
            return new AtomicInteger(in.nextInt());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.writeInt(((AtomicInteger) value).get());
    }
}
