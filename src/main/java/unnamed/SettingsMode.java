package unnamed;

/** The mode a settings snapshot was taken in. */
public final class SettingsMode {
}
