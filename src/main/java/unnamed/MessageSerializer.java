/*
 * Rejects every call: accept ignores its second argument and throws the exception ExceptionFactory
 * builds from the first. One shared INSTANCE is exposed, and loading the class registers a
 * three-level chain of FieldNumber annotations with ProtoRegistry.
 */
package unnamed;

public final class MessageSerializer implements ThrowingBiConsumer {
  public static final MessageSerializer INSTANCE = new MessageSerializer();

  static {
    ProtoRegistry.register(
        ProtoRegistry.annotate(
            FieldNumber.class,
            ProtoRegistry.withTag(
                ProtoRegistry.annotate(
                    FieldNumber.class,
                    ProtoRegistry.withTag(
                        ProtoRegistry.annotate(
                            FieldNumber.class, new FieldNumber(1)),
                        2)),
                3)));
  }

  @Override
  public final void accept(Object error, Object throwable) {
    throw ExceptionFactory.create(error);
  }
}
