package unnamed;

public final class ErrorThrower2 implements ThrowingBiConsumer
{
  public static final ErrorThrower2 INSTANCE;
  
  @Override
  public final void throwError(Object value, Object other)
  {
    throw ExceptionFactory.i(value);
  }
  
  static {
	Class<CallbackTarget> targetClass = CallbackTarget.class;
    INSTANCE = new ErrorThrower2();
    ProtoRegistry.j(ProtoRegistry.f(CallbackTarget.class, ProtoRegistry.i(ProtoRegistry.f(targetClass, new FieldInfoB(1)), 2)));
  }
}
