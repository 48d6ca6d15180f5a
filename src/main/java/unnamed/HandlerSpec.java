package unnamed;

/** A handler registered for one type. */
public interface HandlerSpec {
}
