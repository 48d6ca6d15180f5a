/*
 * A protobuf-lite style message whose generic dynamicMethod hands back, by request number, its
 * memoized flag, message info, new instances, a builder or the shared default instance. The
 * default instance is created before the static block registers it.
 */
package unnamed;

public final class ProtoLiteMessage extends ProtoMessageBase {

   private static final ProtoLiteMessage DEFAULT_INSTANCE = new ProtoLiteMessage();

   private int bitField;

   private int bitField1;

   private boolean initialized;

   static {
      // DEFAULT_INSTANCE is declared above this block, so it is already built when it is
      // registered; moving the block above the field would register null.
      registerDefaultInstance(ProtoLiteMessage.class, ProtoLiteMessage.DEFAULT_INSTANCE);
   }

   private String label = "";
   private int version = 1;
   @Override
   public final Object dynamicMethod(final int n, final ProtoMessageBase protoMessageBase) {
         // Requests 1 to 6 map to cases 0 to 5; any other number falls through to null.
         switch (n - 1) {

            case 0: {
               // Request 1 always answers 1, whatever state the message is in.
               return Byte.valueOf((byte)1);
            }
            case 1: {
               return null;
            }
            case 2: {
               return new RawMessageInfo2(ProtoLiteMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", FlagValidator.OPEN,

                        "","" });
            }
            case 3: {
               return new ProtoLiteMessage();
            }
            case 4: {
               return new MessageBuilder2(ProtoLiteMessage.DEFAULT_INSTANCE);
            }
            case 5: {
               return ProtoLiteMessage.DEFAULT_INSTANCE;
            }

            }
      return null;
   }
}
