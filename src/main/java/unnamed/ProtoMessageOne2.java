/*
 * A message type whose only field list names an item class. It answers ProtoMessageBase's
 * dynamicMethod requests and registers a shared default instance when the class loads.
 */
package unnamed;

public final class ProtoMessageOne2 extends ProtoMessageBase {
   private static final ProtoMessageOne2 DEFAULT_INSTANCE = new ProtoMessageOne2();
   private ProtoList unknownFields = ProtoArrayList.EMPTY;

   @Override
   public final Object dynamicMethod(int method, ProtoMessageBase other) {
      // The request number is shifted down by one. Request 1 gives byte 1, 3 the message info, 4 a
      // new instance, 5 a builder, 6 the default instance, and 2 or any other number gives null.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", ProtoMessageOne2Item.class};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new ProtoMessageOne2();
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      registerDefaultInstance(ProtoMessageOne2.class, DEFAULT_INSTANCE);
   }
}
