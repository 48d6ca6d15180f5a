/*
 * Gson stream adapter that converts between JSON numbers and Byte values. It reads a null token as
 * null and rejects integers outside the accepted range with a JsonSyntaxException.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class ByteTypeAdapter extends JsonTypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws IOException {
      // a null token is consumed and read as null
      if(reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         return null;
      } else {
         int value;
         try {
            // nextInt throws NumberFormatException for numbers that are not integers or do not fit
            // an int. It is rewrapped so callers only see Gson syntax errors.
            value = reader.nextInt();
         } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
         }

         // Accepts -128 through 255, so unsigned byte values pass too. For example, 200 is kept
         // and cast to (byte)200, which is -56.
         if(value > 255 || value < -128) {
            StringBuilder message;
            (message = FipsMode.builderOf(value, "Lossy conversion from ", " to byte; at path ")).append(reader.getPreviousPath());
            throw new JsonSyntaxException(message.toString());
         } else {
            return Byte.valueOf((byte)value);
         }
      }
   }

   @Override
   public final void write(JsonWriter out, Object value) throws IOException {
      Number number = (Number)value;
      if(number == null) {
         out.nullValue();
      } else {
         // Any Number is narrowed with byteValue without a range check, so 300 is written as 44.
         out.value(number.byteValue());
      }
   }
}
