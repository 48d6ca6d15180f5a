package unnamed;

/** Always throws for the object passed in. */
public final class ThrowingAcceptor implements ThrowingBiConsumer {

  public static final ThrowingAcceptor INSTANCE = new ThrowingAcceptor();

  static {
    Descriptors.create(Helpers.pairOf(Tag.class, new TagValue(1)));
  }

  @Override
  public final void accept(Object index, Object object) {
    throw ExceptionFactory.create(index);
  }
}
