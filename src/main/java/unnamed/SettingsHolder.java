package unnamed;

/** Holds the settings screen that a settings save reports back to. */
public final class SettingsHolder {
    public final Object owner;

    public SettingsHolder(Object owner) {
        this.owner = owner;
    }
}
