/*
 * An immutable pairing of a Class with a HandlerSpec, stored as given with no checks.
 */
package unnamed;

public final class TypedHandler {

    public final HandlerSpec handler;

    public final Class<?> type;

    public TypedHandler(Class<?> type, HandlerSpec handler) {
        this.handler = handler;
        this.type = type;
    }
}
