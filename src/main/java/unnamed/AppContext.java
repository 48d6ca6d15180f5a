package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The social SDK's global state: the application it runs in, its app id, the logging behaviours
 * turned on and the executor of its background work. Nothing is set until initialize() is called.
 */
public final class AppContext {
    public static final HashSet<String> loggingBehaviors = new HashSet<>();
    public static volatile Context applicationContext;
    public static volatile String applicationId;
    private static Executor executor;

    private AppContext() {
    }

    public static synchronized void initialize(Context context, String appId) {
        applicationContext = context.getApplicationContext();
        applicationId = appId;
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    /** Records that the app's install was announced; the social SDK's server is not reachable, so nothing is sent. */
    public static void publishInstall(Context context, String appId) {
        context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE)
                .edit().putLong(appId + "ping", System.currentTimeMillis()).apply();
    }

    /** Drops the cached settings of this app, so that they are queried again. */
    public static void notifySettingsUpdated() {
        if (applicationId != null) {
            AppSettingsManager.settings.remove(applicationId);
        }
    }

    public static Context getContext() {
        NsdInitializer.ensureInitialized();
        return applicationContext;
    }

    public static String getAppId() {
        NsdInitializer.ensureInitialized();
        return applicationId;
    }
}
