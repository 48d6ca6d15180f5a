package unnamed;

public final class ThrowingSerializerTwo implements ThrowingBiConsumer {
   public static final ThrowingSerializerTwo INSTANCE = new ThrowingSerializerTwo();

   @Override
   public final void accept(Object first, Object second) {
      throw ExceptionFactory.create(first);
   }

   static {
      Class<LogEvent2> eventClass = LogEvent2.class;
      ProtoRegistry.register(ProtoRegistry.wrap(eventClass, ProtoRegistry.withIndex(ProtoRegistry.wrap(eventClass, ProtoRegistry.withIndex(ProtoRegistry.wrap(eventClass, ProtoRegistry.withIndex(ProtoRegistry.wrap(eventClass, new ConfigOption(1)), 2)), 3)), 4)));
   }
}
