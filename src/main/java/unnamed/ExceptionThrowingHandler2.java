/*
 * Singleton whose accept ignores its second argument and always throws whatever
 * ExceptionFactory.create makes of the first. Class loading registers a tagged FieldNumber
 * annotation with ProtoRegistry.
 */
package unnamed;

public final class ExceptionThrowingHandler2 implements ThrowingBiConsumer {
  public static final ExceptionThrowingHandler2 INSTANCE = new ExceptionThrowingHandler2();

  @Override
  public final void accept(Object obj, Object obj2) {
    throw ExceptionFactory.create(obj);
  }

  static {
    FieldNumber configOption = new FieldNumber(1);
    ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, configOption), 2)));
  }
}
