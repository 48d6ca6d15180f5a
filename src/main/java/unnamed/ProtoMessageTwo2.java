/*
 * A message type holding a count, a text and a number. It answers ProtoMessageBase's dynamicMethod
 * requests and registers its default instance when the class loads.
 */
package unnamed;

public final class ProtoMessageTwo2 extends ProtoMessageBase {
   private static final ProtoMessageTwo2 DEFAULT_INSTANCE = new ProtoMessageTwo2();
   private int count;
   private String text = "";
   private int number;

   @Override
   public final Object dynamicMethod(int method, ProtoMessageBase other) {
      // Uses the same numbering as ProtoMessageOne2, except that request 3 gives message info with
      // three field entries and FlagValidator.OPEN.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", "", "", FlagValidator.OPEN};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new ProtoMessageTwo2();
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      registerDefaultInstance(ProtoMessageTwo2.class, DEFAULT_INSTANCE);
   }
}
