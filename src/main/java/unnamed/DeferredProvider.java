package unnamed;

/** A provider whose value is given once, later (UNSET until then); pending is the handler waiting for it. */
public final class DeferredProvider {
    public static final Object UNSET = new Object();
    public volatile Object value = UNSET;
    public TypedDispatcher pending;
}
