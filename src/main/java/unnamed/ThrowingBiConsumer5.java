/*
 * A shared singleton whose accept throws whatever ExceptionFactory.create builds from the value,
 * ignoring the context.
 */
package unnamed;

// Rejects every value it is given by throwing.
public final class ThrowingBiConsumer5 implements ThrowingBiConsumer {
   public static final ThrowingBiConsumer5 INSTANCE = new ThrowingBiConsumer5();

   static {
      // Runs once at class initialization, nesting three annotate calls around FieldNumber(1) with
      // tags 2 and 3.
      ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object value, Object context) {
      throw ExceptionFactory.create(value);
   }
}
