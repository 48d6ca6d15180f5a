package unnamed;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public
class UriTypeAdapter
        extends JsonTypeAdapter {
    @Override
    public final
    Object read(JsonReader2 abstractJsonReader) {
        // 9 is the reader's null token
        if (abstractJsonReader.peek() == 9) {
            abstractJsonReader.nextNull();
            return null;
        }
        try {
            String strD0 = abstractJsonReader.nextString();
            if (strD0.equals("null")) {
                return null;
            }
            return new URI(strD0);
        } catch (URISyntaxException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final
    void write(JsonWriter abstractJsonWriter, Object obj)
            throws IOException {
        URI uri = (URI) obj;
        abstractJsonWriter.value(uri == null ? null : uri.toASCIIString());
    }
}
