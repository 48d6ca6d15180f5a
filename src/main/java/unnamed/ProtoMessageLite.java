/*
 * A protobuf-lite message with a string field and a byte-string field, both starting empty. One
 * default instance is created and registered when the class loads. dynamicMethod answers the
 * runtime's numbered requests.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ProtoMessageLite extends ProtoMessageBase {
   private static final ProtoMessageLite DEFAULT_INSTANCE;
   private String name_ = "";
   private ByteString kind_ = ByteString.EMPTY;

   static {
      ProtoMessageLite instance = new ProtoMessageLite();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(ProtoMessageLite.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method, ProtoMessageBase argument) {
      // The request number is shifted down by one: method 1 becomes case 0 and returns the byte 1,
      // method 3 wraps the default instance in RawMessageInfo2, 4 makes a new instance, 5 a
      // builder, 6 returns the shared default, and numbers outside 1 to 6 return null.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            Object[] fields = new Object[]{"", ""};
            ProtoMessageLite defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo2(defaultInstance, "", fields);
         case 3:
            return new ProtoMessageLite();
         case 4:
            return new MessageBuilder2(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
