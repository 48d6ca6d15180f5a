package unnamed;

/**
 * A camera control's capture-request options: those asked for and those in force.
 */
public final class OptionsController {
    public OptionsBundle requestedState = StateFactory.create();
    public OptionsBundle activeState = StateFactory.create();

    /** Adds the options to those asked for (after dropping them all on a reset) and puts them in force. */
    public void applyOptions(OptionsBundle options, boolean reset) {
        if (reset) {
            requestedState.options.clear();
        }
        requestedState.options.putAll(options.options);
        OptionsBundle active = StateFactory.create();
        active.options.putAll(requestedState.options);
        activeState = active;
    }
}
