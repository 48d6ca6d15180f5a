package unnamed;

public final class ErrorThrowingConsumer3
  implements ThrowingBiConsumer
{
  public static final ErrorThrowingConsumer3 INSTANCE = new ErrorThrowingConsumer3();

  static
  {
    Object localObject = LogEvent2.class;
    ProtoRegistry.register(ProtoRegistry.wrapType((Class)localObject, ProtoRegistry.withLevel(ProtoRegistry.wrapType((Class)localObject, ProtoRegistry.withLevel(ProtoRegistry.wrapType(LogEvent2.class, new ConfigOption(1)), 2)), 3)));
  }

  @Override
  public final void accept(Object paramObject1, Object paramObject2)
  {
    throw ExceptionFactory.forValue(paramObject1);
  }
}
