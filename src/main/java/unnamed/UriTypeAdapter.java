/*
 * A Gson adapter that converts between JSON strings and java.net.URI. Reading maps both JSON null
 * and the literal string "null" to null. Writing emits a null URI as JSON null and any other URI
 * in the ASCII form from toASCIIString.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public
class UriTypeAdapter
        extends JsonTypeAdapter {
    @Override
    public final
    Object read(JsonReader abstractJsonReader) throws IOException {
        // 9 is the reader's null token
        if (abstractJsonReader.peek() == JsonToken.NULL) {
            // nextNull consumes the null token, so the reader moves past it before returning.
            abstractJsonReader.nextNull();
            return null;
        }
        try {
            String strD0 = abstractJsonReader.nextString();
            if (strD0.equals("null")) {
                return null;
            }
            // Bad syntax raises URISyntaxException, which is rethrown as JsonSyntaxException so
            // callers see Gson's error type.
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
