package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ServiceGateway; no field layout is known for that type, so any value throws. */
public final class ServiceGatewayEncoder implements ThrowingBiConsumer {
    public static final ServiceGatewayEncoder INSTANCE = new ServiceGatewayEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
