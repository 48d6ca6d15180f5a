/*
 * Immutable copy of five settings unpacked from a ValueTuple by position; each slot must hold the
 * matching type or the cast fails, while null slots pass through as null.
 */
package unnamed;

public final class SettingsSnapshot {
    public final Long limit;
    public final SettingsMode mode;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean active;

    public SettingsSnapshot(ValueTuple settings) {
        this.limit = (Long) settings.first;
        this.mode = (SettingsMode) settings.second;
        this.enabled = (Boolean) settings.third;
        this.visible = (Boolean) settings.fourth;
        this.active = (Boolean) settings.fifth;
    }
}
