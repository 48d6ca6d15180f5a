/*
 * Mutable holder for a ready flag, a ResponseSink payload and a TeamDao source.
 */
package unnamed;

public final class StateHolder {
    public boolean isReady;
    public ResponseSink payload;
    public TeamDao source;
}
