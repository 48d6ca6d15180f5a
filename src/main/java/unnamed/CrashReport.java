package unnamed;

import android.util.Log;

/**
 * A failure the social SDK caught, kept for its crash log; with no SDK server here it goes to the log.
 */
public final class CrashReport {
    public final Throwable error;
    public final CrashReportType type;

    public CrashReport(Throwable error, CrashReportType type) {
        this.error = error;
        this.type = type;
    }

    public static CrashReport of(Throwable error, CrashReportType type) {
        return new CrashReport(error, type);
    }

    public void save() {
        Log.w("CrashReport", this.type.name(), this.error);
    }
}
