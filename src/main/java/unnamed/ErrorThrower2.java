/*
 * Singleton consumer whose accept always throws the exception that ExceptionFactory.create builds
 * from its first argument, ignoring the second. Loading the class also registers a FieldNumber
 * annotation chain with ProtoRegistry.
 */
package unnamed;

public final class ErrorThrower2 implements ThrowingBiConsumer
{
  public static final ErrorThrower2 INSTANCE;
  
  @Override
  public final void accept(Object value, Object other)
  {
    throw ExceptionFactory.create(value);
  }
  
  static {
	Class<FieldNumber> targetClass = FieldNumber.class;
    INSTANCE = new ErrorThrower2();
    ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(targetClass, new FieldNumber(1)), 2)));
  }
}
