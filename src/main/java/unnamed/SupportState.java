package unnamed;

/**
 * State of a capability that may or may not be supported.
 */
public final class SupportState {

    public final int mValue;

    /**
     * Creates a new support state with the provided value.
     *
     * @param value 1 for supported, 2 for unsupported; any other value reads as unknown.
     */
    public SupportState(int value) {
        mValue = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SupportState) {
            SupportState other = (SupportState) obj;
            return mValue == other.mValue;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(mValue);
    }

    @Override
    public String toString() {
        if (mValue == 1) {
            return "SUPPORTED";
        } else if (mValue == 2) {
            return "UNSUPPORTED";
        }

        return "UNKNOWN";
    }
}
