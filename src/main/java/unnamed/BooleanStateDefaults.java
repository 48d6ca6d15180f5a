package unnamed;

/** The default values of a BooleanState. */
public final class BooleanStateDefaults {
    public final boolean value;

    public BooleanStateDefaults(boolean value) {
        this.value = value;
    }
}
