package unnamed;

/** Factory that always hands out a new {@link NoOpListener}. */
public final class StoreProvider implements ListenerFactory {
    @Override
    public final Listener create(String pkId, Invocation inv, ListenerContext ctx) {
        return new NoOpListener();
    }
}
