package unnamed;

public final class MessageSerializerTwo implements ThrowingBiConsumer {
  public static final MessageSerializerTwo INSTANCE = new MessageSerializerTwo();

  static {
    ProtoRegistry.register(
        FipsMode.createMessage(
            ProtoMessageType.class,
            FipsMode.addField(
                FipsMode.createMessage(
                    ProtoMessageType.class,
                    FipsMode.addField(
                        FipsMode.createMessage(
                            ProtoMessageType.class, new IntKeyHolder(1)),
                        2)),
                3)));
  }

  @Override
  public final void write(Object error, Object throwable) {
    throw Floats.create(error);
  }
}
