package unnamed;

public final class MessageSerializer implements ThrowingBiConsumer {
  public static final MessageSerializer INSTANCE = new MessageSerializer();

  static {
    ProtoRegistry.register(
        ProtoRegistry.createMessage(
            LogEvent2.class,
            ProtoRegistry.addField(
                ProtoRegistry.createMessage(
                    LogEvent2.class,
                    ProtoRegistry.addField(
                        ProtoRegistry.createMessage(
                            LogEvent2.class, new ConfigOption(1)),
                        2)),
                3)));
  }

  @Override
  public final void write(Object error, Object throwable) {
    throw Floats.create(error);
  }
}
