/*
 * Shared, stateless ThrowingBiConsumer whose accept always throws. Loading the class registers an
 * annotated FieldNumber with ProtoRegistry.
 */
package unnamed;

public final class ThrowingBiConsumerHolder2 implements ThrowingBiConsumer {
  public static final ThrowingBiConsumerHolder2 INSTANCE = new ThrowingBiConsumerHolder2();

  static {
    ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)));
  }

  @Override
  public void accept(final Object requestId, final Object errorMsg) {
    // Only the first argument goes to ExceptionFactory; errorMsg is ignored.
    throw ExceptionFactory.create(requestId);
  }
}
