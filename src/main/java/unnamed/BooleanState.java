package unnamed;

/** A boolean value held as state; two states are equal when their values are. */
public final class BooleanState {
    public static final BooleanStateDefaults DEFAULTS = new BooleanStateDefaults(false);
    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BooleanState && ((BooleanState) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }
}
