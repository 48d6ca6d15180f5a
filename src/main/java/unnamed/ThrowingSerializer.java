package unnamed;

public final class ThrowingSerializer implements ThrowingBiConsumer {
   public static final ThrowingSerializer INSTANCE = new ThrowingSerializer();

   @Override
   public final void accept(Object first, Object second) {
      throw ExceptionFactory.create(first);
   }

   static {
      Class<LogEvent2> eventClass = LogEvent2.class;
      ProtoRegistry.register(ProtoRegistry.wrap(LogEvent2.class, ProtoRegistry.withIndex(ProtoRegistry.wrap(eventClass, new ConfigOption(1)), 2)));
   }
}
