package unnamed;

/** Stores one encoded event in the bundle's event store under its transport context. */
public final class EventPersistTask implements Runnable {
    public final CallbackBundle bundle;
    public final TransportContext context;
    public final Payload payload;

    public EventPersistTask(CallbackBundle bundle, TransportContext context, Payload payload) {
        this.bundle = bundle;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public void run() {
        bundle.store.persist(context, payload);
    }
}
