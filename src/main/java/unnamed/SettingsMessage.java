/*
 * A message type with four float fields and a bit field. Its DEFAULT_INSTANCE is registered with
 * ProtoMessageBase when the class loads, and dynamicMethod hands it out.
 */
package unnamed;

public final class SettingsMessage extends ProtoMessageBase {
  private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
  private int bitField0;
  private float floatField1_;
  private float floatField2_;
  private float floatField3_;
  private float floatField4_;

  static {
    ProtoMessageBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method, ProtoMessageBase arg) {
    // Cases use method - 1: 1 gives byte 1, 3 message info, 4 a new message, 5 a builder, 6 the
    // default; anything else gives null.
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
            };
        return new RawMessageInfo2(
            DEFAULT_INSTANCE,
            "",
            objects);
      case 3:
        return new SettingsMessage();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
