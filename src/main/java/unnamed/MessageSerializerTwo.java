/*
 * Shares INSTANCE as a consumer whose accept throws ExceptionFactory.create(error) and ignores
 * throwable. Its static initializer registers, through ProtoRegistry, FieldNumber annotations
 * nested with tags 2 and 3 around FieldNumber(1).
 */
package unnamed;

public final class MessageSerializerTwo implements ThrowingBiConsumer {
  public static final MessageSerializerTwo INSTANCE = new MessageSerializerTwo();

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
