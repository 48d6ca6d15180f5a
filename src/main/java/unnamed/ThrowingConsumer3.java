/*
 * Shared two-argument callback that always throws the exception ExceptionFactory creates from the
 * first argument. Loading the class registers an annotation holding field number 1 with
 * ProtoRegistry.
 */
package unnamed;

public final class ThrowingConsumer3 implements ThrowingBiConsumer {
   public static final ThrowingConsumer3 INSTANCE = new ThrowingConsumer3();

   static {
      ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
   }

   @Override
   public final void accept(Object value, Object other) {
      throw ExceptionFactory.create(value);
   }
}
