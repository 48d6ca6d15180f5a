package unnamed;

/**
 * The app settings fetched for an app id: the deprecated and restricted event parameters (as JSON)
 * whether the login button shows its tooltip, and whether codeless events are enabled.
 */
public final class SessionState2 {
    public String data = "";
    public String restrictiveJson;
    public boolean showTooltip;
    public String tooltipText;
    public boolean enabled;
}
