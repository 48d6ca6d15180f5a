package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The app settings known for each app id; none are fetched while no settings server is set. */
public final class AppSettingsManager {
    public static final ConcurrentHashMap<String, SessionState2> settings = new ConcurrentHashMap<>();

    private AppSettingsManager() {
    }

    /** The settings of the app, or null when there are none. */
    public static SessionState2 querySettings(String applicationId, boolean forceRequest) {
        return applicationId == null ? null : settings.get(applicationId);
    }
}
