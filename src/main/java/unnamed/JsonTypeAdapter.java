package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class JsonTypeAdapter {
    public abstract Object read(JsonReader2 reader) throws MalformedURLException, UnknownHostException, e93;

    public abstract void write(yv2 out, Object value) throws IOException;

    public final LocalDateTimeAdapter nullSafe() {
        return !(this instanceof LocalDateTimeAdapter) ? new LocalDateTimeAdapter(this) : (LocalDateTimeAdapter) this;
    }
}
