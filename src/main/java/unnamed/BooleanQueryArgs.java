package unnamed;

/**
 * Tells one EventDispatcher listener the new connection state: kind 0 connected, 1 disconnected,
 * 2 failed.
 */
public final class BooleanQueryArgs implements ConnectionFunction {
    public final byte kind;

    public BooleanQueryArgs(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object listener) {
        ((AuthenticatorListener) listener).onStateChanged(kind);
        return kotlin.Unit.INSTANCE;
    }
}
