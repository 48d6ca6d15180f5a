/*
 * Loading the class registers field-number annotations nested three deep, number 1 wrapped under
 * tags 2 and 3, and its shared consumer always throws an exception built from its first argument.
 */
package unnamed;

public final class ProtoMessageTypeRegistrar implements ThrowingBiConsumer {

  public static final ProtoMessageTypeRegistrar INSTANCE = new ProtoMessageTypeRegistrar();

  static {
    ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)));
  }

  @Override
  public final void accept(Object first, Object second) {
    throw ExceptionFactory.create(first);
  }
}
