/*
 * Provides one shared bi-consumer that never completes normally: accept ignores its second
 * argument and throws whatever ExceptionFactory.create builds from the first.
 */
package unnamed;

public final class ExceptionThrower2 implements ThrowingBiConsumer {
   public static final ExceptionThrower2 INSTANCE = new ExceptionThrower2();

   @Override
   public final void accept(Object value, Object context) {
      throw ExceptionFactory.create(value);
   }

   static {
      // Runs once when the class loads, registering with ProtoRegistry a FieldNumber annotation
      // built with 1 and tagged with 2.
      Class<FieldNumber> eventClass = FieldNumber.class;
      ProtoRegistry.register(
         ProtoRegistry.annotate(
            FieldNumber.class,
            ProtoRegistry.withTag(
               ProtoRegistry.annotate(eventClass, new FieldNumber(1)),
               2
            )
         )
      );
   }
}
