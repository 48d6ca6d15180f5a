/*
 * A stateless bi-consumer whose accept throws the exception that ExceptionFactory builds from its
 * first argument and ignores the second. Its static initializer registers an annotation built by
 * nesting FieldNumber tags.
 */
package unnamed;

public final class ThrowingHandler implements ThrowingBiConsumer {
   public static final ThrowingHandler INSTANCE = new ThrowingHandler();

   static {
      // Runs once when the class loads: a base FieldNumber(1) is wrapped by successive withTag
      // calls with tags 2 to 5 and then registered.
      ProtoRegistry.register(
         ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)), 4)), 5))
      );
   }

   @Override
   public final void accept(Object first, Object second) {
      throw ExceptionFactory.create(first);
   }
}
