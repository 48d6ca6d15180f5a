/*
 * A holder for one BooleanState that starts as false. equals and hashCode both delegate to that
 * state, so two holders compare equal exactly when their states do.
 */
package unnamed;

public final class StateHolder4 extends StateHolderBase {
    public final BooleanState state;

    public StateHolder4() {
        BooleanStateDefaults defaults = BooleanState.DEFAULTS;
        state = new BooleanState(false);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof StateHolder4) && ((StateHolder4) obj).state.equals(this.state));
    }

    public int hashCode() {
        return this.state.hashCode();
    }
}
