/*
 * Loading the class registers nested field-number annotations, number 1 under tag 2, and its
 * shared consumer always throws an exception built from its first argument.
 */
package unnamed;

public final class CallbackTargetRegistrar implements ThrowingBiConsumer {

  public static final CallbackTargetRegistrar INSTANCE = new CallbackTargetRegistrar();

  static {
    ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)));
  }

  @Override
  public final void accept(Object first, Object second) {
    throw ExceptionFactory.create(first);
  }
}
