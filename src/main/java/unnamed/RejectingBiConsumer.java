/*
 * Provides a shared ThrowingBiConsumer whose accept always fails, plus a registration step that
 * runs once when the class is initialized.
 */
package unnamed;

public final class RejectingBiConsumer implements ThrowingBiConsumer {
  public static final RejectingBiConsumer INSTANCE = new RejectingBiConsumer();

  static {
    // Builds a nested chain of FieldNumber entries tagged 2 to 4 and registers it
    ProtoRegistry.register(
        ProtoRegistry.annotate(FieldNumber.class,
            ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                    ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)), 4)));
  }

  @Override
  public final void accept(Object value, Object context) {
    // The exception is built from the first argument only; context is ignored.
    throw ExceptionFactory.create(value);
  }
}
