package unnamed;

// Rejects every value it is given by throwing.
public final class ThrowingBiConsumer5 implements ErrorHandler {
   public static final ThrowingBiConsumer5 INSTANCE = new ThrowingBiConsumer5();

   static {
      Registry.register(Registry.wrap(FieldRef.class, Registry.withIndex(Registry.wrap(FieldRef.class, Registry.withIndex(Registry.wrap(FieldRef.class, new Descriptor2(1)), 2)), 3)));
   }

   @Override
   public final void handle(Object value, Object context) {
      throw ExceptionFactory.create(value);
   }
}
