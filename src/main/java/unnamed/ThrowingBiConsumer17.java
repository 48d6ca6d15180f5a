package unnamed;

/**
 * Loading this class registers a FieldNumber entry once, before INSTANCE is used.
 */
public final class ThrowingBiConsumer17
  implements ThrowingBiConsumer
{
  public static final ThrowingBiConsumer17 INSTANCE = new ThrowingBiConsumer17();
  
  static
  {
    FieldNumber intKeyHolder = new FieldNumber(1);
    ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, intKeyHolder));
  }
  
  @Override
  public final void accept(Object obj, Object obj2)
  {
    // Never returns normally, and the second argument is ignored.
    throw ExceptionFactory.create(obj);
  }
}
