package unnamed;

/**
 * Replaces a camera control's capture-request options (TaskRunner2 kind 6).
 */
public final class OptionsResetter {
    public final OptionsController controller;

    public OptionsResetter(OptionsController controller) {
        this.controller = controller;
    }
}
