package unnamed;

/**
 * Error handler that always throws, building the exception from the first argument and ignoring
 * the second.
 */
public final class ThrowingBiConsumer11 implements ErrorHandler {
    public static final ThrowingBiConsumer11 INSTANCE = new ThrowingBiConsumer11();

    static {
        // Static fields are set in textual order, so INSTANCE already exists when this
        // registration runs at class load.
        Class<CallbackTarget> implClass = CallbackTarget.class;
        Class<CallbackTarget> implClass2 = CallbackTarget.class;
        ProtoRegistry.register(ProtoRegistry.bind(CallbackTarget.class, ProtoRegistry.withIndex(ProtoRegistry.bind(implClass2, ProtoRegistry.withIndex(ProtoRegistry.bind(implClass, new Descriptor2(1)), 2)), 3)));
    }

    @Override
    public final void throwOnAccept(Object obj, Object obj2) {
        throw ExceptionFactory.forValue(obj);
    }
}
