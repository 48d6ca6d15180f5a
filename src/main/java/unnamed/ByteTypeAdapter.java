package unnamed;

import java.io.IOException;

public class ByteTypeAdapter extends JsonTypeAdapter {
   @Override
   public final Object read(JsonReader2 reader) {
      // a null token is consumed and read as null
      if(reader.peekToken() == 9) {
         reader.skipNull();
         return null;
      } else {
         int value;
         try {
            value = reader.readInt();
         } catch (NumberFormatException e) {
            throw new vv2(e);
         }

         if(value > 255 || value < -128) {
            StringBuilder message;
            (message = FipsMode.builderOf(value, "Lossy conversion from ", " to byte; at path ")).append(reader.describePath(true));
            throw new vv2(message.toString());
         } else {
            return Byte.valueOf((byte)value);
         }
      }
   }

   @Override
   public final void write(yv2 out, Object value) throws IOException {
      Number number = (Number)value;
      if(number == null) {
         out.O();
      } else {
         out.d0(number.byteValue());
      }
   }
}
