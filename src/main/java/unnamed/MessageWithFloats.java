/*
 * Protobuf-lite style message with float, long, nested-message and list fields. It registers its
 * default instance when the class loads, and dynamicMethod is the single entry point for the
 * runtime's numbered requests.
 */
package unnamed;

public final class MessageWithFloats extends ProtoMessageBase  {
   private static final MessageWithFloats defaultInstance = new MessageWithFloats();
   private int bitField0_;
   private StateMessage stateInfo_;
   private float progress_;
   private float cohesion_;
   private float minSpring_;
   private float maxSpring_;
   private float heat_;
   private long creationTime_;
   private long uuidHigh_;
   private long uuidLow_;
   private float lifetime_;
   private ShapeMessage shapeInfo_;
   /**
    * 2 means unknown. The default branch of dynamicMethod overwrites it with 0 or 1.
    */
   private byte memoizedIsInitialized = 2;
   /**
    * colorDefault_ and colorStroke_ are initialised from this one, so all three start out sharing
    * the same ProtoArrayList.EMPTY instance.
    */
   private ProtoList colorFill_ = ProtoArrayList.EMPTY;
   private ProtoList colorDefault_ = colorFill_;
   private ProtoList colorStroke_ = colorDefault_;


   public MessageWithFloats() {
   }

   static {
      ProtoMessageBase.registerDefaultInstance(MessageWithFloats.class, defaultInstance);
   }

   // dispatches on the requested operation
   @Override
   public final Object dynamicMethod(int n, ProtoMessageBase obj) {
      // n 1 returns the memo flag, 3 the message info, 4 a fresh instance, 5 a builder and 6 the
      // shared default. n 2 and any unlisted value fall to the flag update.
      switch(n - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 2:
            // The Class entries in the object array sit among the field entries and name nested
            // message types used by this message.
            return new RawMessageInfo2(defaultInstance, "", new Object[]{"", "", "", DropShadowMessage.class, "", "", "", "", "", OffsetMessage.class, "", FloatMessage.class, "", "", "", "", "", ""});
         case 3:
            return new MessageWithFloats();
         case 4:
            return new MessageBuilder(defaultInstance);
         case 5:
            return defaultInstance;
         case 1:
         default:
            // A null obj stores 0 and a non-null one stores 1. Both paths return null.
            if(obj == null) {
               this.memoizedIsInitialized = 0;
               return null;
            }

            this.memoizedIsInitialized = 1;
            return null;
      }
   }
}
