package unnamed;

/** Stand-in for the social SDK's handler of its crash report switch; that SDK's crash handler is not rebuilt. */
public final class ModeCallback implements FeatureCallback {
    public final byte kind;

    public ModeCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onFeatureChecked(boolean enabled) {
    }
}
