/*
 * Protobuf-lite style message that registers its default instance when the class loads. The
 * runtime then drives it through dynamicMethod's numbered requests.
 */
package unnamed;

public final class IntPairMessage extends ProtoMessageBase  {
   private static final IntPairMessage defaultInstance = new IntPairMessage();
   private int bitField0_;
   private int firstInt_;
   /**
    * 2 means not yet computed. The default branch of dynamicMethod sets it to 0 or 1.
    */
   private byte memoizedIsInitialized = 2;


   public IntPairMessage() {
   }

   static {
      ProtoMessageBase.registerDefaultInstance(IntPairMessage.class, defaultInstance);
   }

   // dispatches on the requested operation
   @Override
   public final Object dynamicMethod(int n, ProtoMessageBase obj) {
      // Shifted by one: n 1 reads the flag, 3 builds the message info, 4 a new instance, 5 a
      // builder, 6 the default instance. n 2 and any other value record the flag, 0 for a null obj
      // and otherwise 1, and yield null.
      return switch (n - 1) {
         case 0 -> this.memoizedIsInitialized;
         case 2 -> new RawMessageInfo2(defaultInstance, "", new Object[]{"", "", FlagValidator.OPEN});
         case 3 -> new IntPairMessage();
         case 4 -> new MessageBuilder(defaultInstance);
         case 5 -> defaultInstance;
         default -> {
            if (obj == null) {
               this.memoizedIsInitialized = 0;
               yield null;
            }
            this.memoizedIsInitialized = 1;
            yield null;
         }
      };
   }
}
