package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with CheckSettingsMigration; no field layout is known for that type, so any value throws. */
public final class CheckSettingsMigrationEncoder implements ThrowingBiConsumer {
    public static final CheckSettingsMigrationEncoder INSTANCE = new CheckSettingsMigrationEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
