package unnamed;

/** Base of the handler interfaces. */
public interface BaseHandler {
}
