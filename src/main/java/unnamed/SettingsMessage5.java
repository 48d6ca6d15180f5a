/*
 * A message type built on ProtoMessageBase, with a single default instance registered when the
 * class loads.
 */
package unnamed;

public final class SettingsMessage5 extends ProtoMessageBase {
  private static final SettingsMessage5 DEFAULT_INSTANCE;
  private int bitField0;
  private NestedMessageA nestedMessage;

  static {
    SettingsMessage5 localDefaultInstance = new SettingsMessage5();
    DEFAULT_INSTANCE = localDefaultInstance;
    ProtoMessageBase.registerDefaultInstance(SettingsMessage5.class, localDefaultInstance);
  }

  @Override
  public final Object dynamicMethod(int oneof, ProtoMessageBase message)
  {
    // Requests are shifted down by one: 1 returns the byte 1, 3 the message info, 4 a new
    // instance, 5 a builder on the default, 6 the default itself; 2 and anything else return null.
    int i = oneof - 1;
    if (i != 0)
    {
      if (i != 2)
      {
        if (i != 3)
        {
          if (i != 4)
          {
            if (i != 5)
              return null;
            return DEFAULT_INSTANCE;
          }
          return new MessageBuilder(DEFAULT_INSTANCE);
        }
        return new SettingsMessage5();
      }
      Object[] localObject1 = new Object[2];
      localObject1[0] = "";
      localObject1[1] = "";
      return new RawMessageInfo2(DEFAULT_INSTANCE, "", localObject1);
    }
    return Byte.valueOf((byte)1);
  }
}
