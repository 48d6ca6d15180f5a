package unnamed;

public final class ErrorThrowingConsumerTable
  implements ThrowingBiConsumer
{
  public static final ErrorThrowingConsumerTable INSTANCE = new ErrorThrowingConsumerTable();

  static
  {
    Object localObject = CallbackTarget.class;
    ProtoRegistry.register(ProtoRegistry.bindType(CallbackTarget.class, ProtoRegistry.withDepth(ProtoRegistry.bindType((Class)localObject, ProtoRegistry.withDepth(ProtoRegistry.bindType((Class)localObject, ProtoRegistry.withDepth(ProtoRegistry.bindType((Class)localObject, new FieldInfoB(1)), 2)), 3)), 4)));
  }

  @Override
  public final void accept(Object paramObject1, Object paramObject2)
  {
    throw ExceptionFactory.forValue(paramObject1);
  }
}
