package unnamed;

public final class ExceptionThrowingHandler2 implements ThrowingBiConsumer {
  public static final ExceptionThrowingHandler2 INSTANCE = new ExceptionThrowingHandler2();

  @Override
  public final void accept(Object obj, Object obj2) {
    throw ExceptionFactory.create(obj);
  }

  static {
    ConfigOption configOption = new ConfigOption(1);
    ProtoRegistry.register(ProtoRegistry.withProperty(LogEvent2.class, ProtoRegistry.withTag(ProtoRegistry.withProperty(LogEvent2.class, configOption), 2)));
  }
}
