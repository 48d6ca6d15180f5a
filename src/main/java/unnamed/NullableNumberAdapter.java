/*
 * A Gson adapter that reads a JSON number as an int and writes a Number as an int, passing JSON
 * null through unchanged in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class NullableNumberAdapter extends JsonTypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws IOException {
      // 9 is the token for a JSON null
      if (reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         return null;
      } else {
         try {
            // nextInt throws NumberFormatException for a value that is not an int, such as 1.5,
            // and that is rewrapped as JsonSyntaxException.
            return reader.nextInt();
         } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
         }
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      Number number = (Number)value;
      if (number == null) {
         writer.nullValue();
      } else {
         // intValue truncates, so 2.9 is written as 2.
         writer.value(number.intValue());
      }
   }
}
