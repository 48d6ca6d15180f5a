/*
 * A protocol-buffer-style message holding two ints, two floats and a string, with one shared
 * default instance registered when the class loads.
 */
package unnamed;

public final class ViewportConfig extends ProtoMessageBase {
   /**
    * Shared by the schema, the builder and the default lookup in dynamicMethod.
    */
   private static final ViewportConfig DEFAULT_INSTANCE;
   // Field names are resolved reflectively by the message schema.
   private int zbd;
   private int zbe;
   private float zbg;
   private float zbh;
   /**
    * Starts as an empty string rather than null, so an unset string field reads as empty.
    */
   private String zbf = "";

   static {
      ViewportConfig instance = new ViewportConfig();
      DEFAULT_INSTANCE = instance;
      ProtoMessageBase.registerDefaultInstance(ViewportConfig.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method, ProtoMessageBase other) {
      // The method code is shifted down by one, so codes 1 to 6 map to cases 0 to 5: code 4 gives
      // a new empty message and code 6 the default instance. Any other code returns null.
      int index = method - 1;
      switch(index) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            return new RawMessageInfo2(
               DEFAULT_INSTANCE,
               "",
               new Object[]{"", "", "", "", "", FlagValidator.OPEN}
            );
         case 3:
            return new ViewportConfig();
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
