/*
 * Message holding four float edges and an int flags field. It has one shared default instance,
 * registered with ProtoMessageBase in the static initializer. dynamicMethod answers requests by
 * number with metadata, new instances, a builder or the default.
 */
package unnamed;

public final class RectMessage extends ProtoMessageBase
    {

  private static final RectMessage DEFAULT_INSTANCE;


  private float left;

  private float top;

  private float right;

  private float bottom;



  private int flags;




  static {

    DEFAULT_INSTANCE = new RectMessage();
    ProtoMessageBase.registerDefaultInstance(RectMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public Object dynamicMethod(int level, ProtoMessageBase base) {
    Object fieldNo;

    // Dispatch is on level - 1. Example: level 4 gives 3 and returns a new RectMessage, and level
    // 6 returns the shared default. Levels 2 and those outside 1 to 6 return null.
    switch (level - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Builds a RawMessageInfo2 from the default instance, an info string and a five-slot
        // object array.
        fieldNo =
            new Object[] {
              "",
              "",
              "",
              "",
              "",
            };
        String info = "";
        return new RawMessageInfo2(RectMessage.DEFAULT_INSTANCE,
            info, (Object[]) fieldNo);
      case 3:
        return new RectMessage();
      case 4:
        return new MessageBuilder(RectMessage.DEFAULT_INSTANCE);
      case 5:
        return RectMessage.DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
