/*
 * A bi-consumer whose accept always throws the exception that ExceptionFactory builds from its
 * first argument, ignoring the second. Loading the class registers a FieldNumber annotation chain
 * tagged 1, then 2.
 */
package unnamed;

public final class ThrowingSerializer implements ThrowingBiConsumer {
   public static final ThrowingSerializer INSTANCE = new ThrowingSerializer();

   @Override
   public final void accept(Object first, Object second) {
      throw ExceptionFactory.create(first);
   }

   static {
      Class<FieldNumber> eventClass = FieldNumber.class;
      ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(eventClass, new FieldNumber(1)), 2)));
   }
}
