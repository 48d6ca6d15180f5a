package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with SettingsSnapshot; no field layout is known for that type, so any value throws. */
public final class SettingsSnapshotEncoder implements ThrowingBiConsumer {
    public static final SettingsSnapshotEncoder INSTANCE = new SettingsSnapshotEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
