package unnamed;

/**
 * Adds capture-request options to a camera control (TaskRunner2 kind 5).
 */
public final class OptionsUpdater {
    public final OptionsController controller;

    public OptionsUpdater(OptionsController controller) {
        this.controller = controller;
    }
}
