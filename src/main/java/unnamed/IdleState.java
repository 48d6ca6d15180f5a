/*
 * A single shared idle session state that prints as Idle().
 */
package unnamed;

public final class IdleState extends SessionState {

    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
