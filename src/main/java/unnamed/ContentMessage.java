/*
 * A message type with id, label and two list fields, all starting empty. Its DEFAULT_INSTANCE is
 * registered with ProtoMessageBase when the class loads, and dynamicMethod hands it out and builds
 * on it.
 */
package unnamed;

public final class ContentMessage extends ProtoMessageBase {
  private static final ContentMessage DEFAULT_INSTANCE = new ContentMessage();
  private int bitField0;
  private int bitField1;
  private String id_ = "";
  private ProtoList values_ = ProtoArrayList.EMPTY;
  private String label_ = "";
  private MessageTypeMarker properties_ = ProtoArrayList.EMPTY;

  static {
    ProtoMessageBase.registerDefaultInstance(ContentMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method, ProtoMessageBase arg) {
    // Cases use method - 1. Method 1 gives byte 1, method 3 a RawMessageInfo2 over the object
    // array, 4 a fresh message, 5 a builder on the default instance, and 6 the shared default; any
    // other value gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects =
            new Object[] {
              "",
              "",
              "",
              "",
              "",
              "",
            };
        return new RawMessageInfo2(
            DEFAULT_INSTANCE,
            "",
            objects);
      case 3:
        return new ContentMessage();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
