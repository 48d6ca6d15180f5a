package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with UserSession; no field layout is known for that type, so any value throws. */
public final class UserSessionEncoder implements ThrowingBiConsumer {
    public static final UserSessionEncoder INSTANCE = new UserSessionEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
