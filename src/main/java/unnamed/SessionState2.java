package unnamed;

/**
 * The app settings fetched for an app id: the deprecated and restricted event parameters (as JSON)
 * and whether the login button shows its tooltip.
 */
public final class SessionState2 {
    public String data = "";
    public String restrictiveJson;
    public boolean showTooltip;
    public String tooltipText;
}
