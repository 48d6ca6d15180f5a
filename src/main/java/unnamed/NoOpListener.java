/*
 * A Listener whose onEvent ignores every event it receives.
 */
package unnamed;

public final
class NoOpListener
        implements Listener {
    @Override
    public final void onEvent(EventMessage event) {
    }
}
