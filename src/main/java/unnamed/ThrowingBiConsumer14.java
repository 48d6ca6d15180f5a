/*
 * Shared stateless consumer whose accept never returns normally: it throws what ExceptionFactory
 * builds from the first argument and ignores the second. Loading the class also registers
 * annotated FieldNumber metadata once.
 */
package unnamed;

public final class ThrowingBiConsumer14 implements ThrowingBiConsumer {
  public static final ThrowingBiConsumer14 INSTANCE = new ThrowingBiConsumer14();

  static {
    Class<FieldNumber> messageClass = FieldNumber.class;
    ProtoRegistry.register(
        ProtoRegistry.annotate(
            FieldNumber.class,
            ProtoRegistry.withTag(ProtoRegistry.annotate(messageClass, new FieldNumber(1)), 2)));
  }

  @Override
  public final void accept(Object object1, Object object2) {
    throw ExceptionFactory.create(object1);
  }
}
