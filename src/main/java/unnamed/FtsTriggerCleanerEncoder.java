package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with FtsTriggerCleaner; no field layout is known for that type, so any value throws. */
public final class FtsTriggerCleanerEncoder implements ThrowingBiConsumer {
    public static final FtsTriggerCleanerEncoder INSTANCE = new FtsTriggerCleanerEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
