package unnamed;

import java.io.IOException;

public class NullableNumberAdapter extends JsonTypeAdapter {
   @Override
   public final Object read(JsonReader2 reader) {
      // 9 is the token for a JSON null
      if (reader.peekToken() == 9) {
         reader.skipNull();
         return null;
      } else {
         try {
            return reader.readInt();
         } catch (NumberFormatException e) {
            throw new JsonParseFailure(e);
         }
      }
   }

   @Override
   public final void write(JsonStreamWriter writer, Object value) throws IOException {
      Number number = (Number)value;
      if (number == null) {
         writer.writeNull();
      } else {
         writer.writeValue(number.intValue());
      }
   }
}
