/*
 * Holds the wait time parsed from a JSON response object and gives it value semantics through
 * equals, hashCode and toString.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        super();
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /**
     * Reads fields in order, skipping others, and returns on the first nextRequestWaitMillis. For
     * example, {"a":1,"nextRequestWaitMillis":"250"} gives 250. If the object ends without that
     * field, an IOException is thrown. The reader is closed in every case.
     */
    public static LogResponse parse(BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while(jsonReader.hasNext()) {
                if(!jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    jsonReader.skipValue();
                    continue;
                }

                long waitMillis;
                // The field is accepted as a JSON string or a number. A non-numeric string makes
                // Long.parseLong throw NumberFormatException.
                if(jsonReader.peek() == JsonToken.STRING) {
                    waitMillis = Long.parseLong(jsonReader.nextString());
                }
                else {
                    waitMillis = jsonReader.nextLong();
                }

                return new LogResponse(waitMillis);
            }

            throw new IOException("Response is missing nextRequestWaitMillis field.");
        }
        finally {
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }

        if((other instanceof LogResponse)) {
            if(this.nextRequestWaitMillis == ((LogResponse)other).nextRequestWaitMillis) {
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.nextRequestWaitMillis;
        // Folds the long into an int, then XORs with a constant. For example, 5 gives 5 ^ 1000003
        // = 1000006.
        return (((int)(value ^ value >>> 32))) ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LogResponse{nextRequestWaitMillis=");
        builder.append(this.nextRequestWaitMillis);
        builder.append("}");
        return builder.toString();
    }
}
