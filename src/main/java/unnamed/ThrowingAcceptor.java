/*
 * Singleton callback whose accept always throws the exception built by ExceptionFactory from the
 * first argument. The second argument is ignored.
 */
package unnamed;

/** Always throws for the object passed in. */
public final class ThrowingAcceptor implements ThrowingBiConsumer {

  public static final ThrowingAcceptor INSTANCE = new ThrowingAcceptor();

  static {
    // Runs once, when the class loads, before INSTANCE is first used.
    ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
  }

  @Override
  public final void accept(Object index, Object object) {
    throw ExceptionFactory.create(index);
  }
}
