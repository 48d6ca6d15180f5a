/*
 * A message class with a single entries list, which starts as the shared empty ProtoArrayList. It
 * registers its default instance when the class is initialized.
 */
package unnamed;

public final class ProtoDefaultMessage2 extends ProtoMessageBase {
   private static final ProtoDefaultMessage2 DEFAULT_INSTANCE = new ProtoDefaultMessage2();
   private ProtoList entries = ProtoArrayList.EMPTY;

   static {
      ProtoMessageBase.registerDefaultInstance(ProtoDefaultMessage2.class, DEFAULT_INSTANCE);
   }

   // Message-lite dispatch: the method id picks what to return.
   @Override
   public final Object dynamicMethod(int method, ProtoMessageBase arg) {
      // After subtracting 1: input 1 returns (byte)1, 3 the message info, 4 a new instance, 5 a
      // builder on the default instance and 6 the default instance. Any other input returns null.
      method += -1;
      if (method != 0) {
         Object[] objects;
         if (method != 2) {
            if (method != 3) {
               if (method != 4) {
                  return method != 5 ? null : DEFAULT_INSTANCE;
               } else {
                  return new MessageBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new ProtoDefaultMessage2();
            }
         } else {
            objects = new Object[]{"", MessageEnum.class};
            ProtoDefaultMessage2 defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo2(defaultInstance, "", objects);
         }
      } else {
         return (byte)1;
      }
   }
}
