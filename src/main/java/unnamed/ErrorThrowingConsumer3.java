/*
 * A shared consumer whose accept never returns normally, throwing the exception ExceptionFactory
 * builds from the first argument.
 */
package unnamed;

public final class ErrorThrowingConsumer3
  implements ThrowingBiConsumer
{
  public static final ErrorThrowingConsumer3 INSTANCE = new ErrorThrowingConsumer3();

  /**
   * Registers one chained annotation with field numbers 1, 2 and 3 when the class loads.
   */
  static
  {
    Object localObject = FieldNumber.class;
    ProtoRegistry.register(ProtoRegistry.annotate((Class)localObject, ProtoRegistry.withTag(ProtoRegistry.annotate((Class)localObject, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)));
  }

  @Override
  public final void accept(Object paramObject1, Object paramObject2)
  {
    throw ExceptionFactory.create(paramObject1);
  }
}
