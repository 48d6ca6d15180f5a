package unnamed;

/**
 * The screen a background result is shown on: the team screen (fragment) for snapshot lists and
 * messages, the LAN sync screen (activity) for a created hotspot.
 */
public final class PresenterHolder {
    public final Object fragment;
    public final Object activity;

    public PresenterHolder(Object fragment, Object activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
}
