package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with CustomAttrApplier; no field layout is known for that type, so any value throws. */
public final class CustomAttrApplierEncoder implements ThrowingBiConsumer {
    public static final CustomAttrApplierEncoder INSTANCE = new CustomAttrApplierEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
