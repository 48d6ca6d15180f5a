package unnamed;

/** An update that a relay hands on, with its payload. */
public final class UpdateEvent {
    public final Object payload;

    public UpdateEvent(Object payload) {
        this.payload = payload;
    }
}
