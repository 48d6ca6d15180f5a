/*
 * A shared consumer whose accept never returns normally, throwing the exception ExceptionFactory
 * builds from the first argument and ignoring the second.
 */
package unnamed;

public final class ErrorThrowingConsumerTable
  implements ThrowingBiConsumer
{
  public static final ErrorThrowingConsumerTable INSTANCE = new ErrorThrowingConsumerTable();

  /**
   * At class load it registers one chained annotation nesting field numbers 1 through 4.
   */
  static
  {
    Object localObject = FieldNumber.class;
    ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate((Class)localObject, ProtoRegistry.withTag(ProtoRegistry.annotate((Class)localObject, ProtoRegistry.withTag(ProtoRegistry.annotate((Class)localObject, new FieldNumber(1)), 2)), 3)), 4)));
  }

  @Override
  public final void accept(Object paramObject1, Object paramObject2)
  {
    throw ExceptionFactory.create(paramObject1);
  }
}
