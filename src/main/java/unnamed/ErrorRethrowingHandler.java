/*
 * Shared stateless consumer whose accept always throws the exception that ExceptionFactory.create
 * builds from the first argument, ignoring the second. Loading the class registers a tagged
 * FieldNumber with ProtoRegistry.
 */
package unnamed;

public final class ErrorRethrowingHandler implements ThrowingBiConsumer {
  public static final ErrorRethrowingHandler INSTANCE = new ErrorRethrowingHandler();

  @Override
  public final void accept(Object obj, Object obj2) {
    throw ExceptionFactory.create(obj);
  }

  static {
    FieldNumber configOption = new FieldNumber(1);
    ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, configOption), 2)));
  }
}
