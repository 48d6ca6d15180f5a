/*
 * Holds the ComponentName of WorkManager's SystemJobService, built from the given context's
 * application context; the static block only passes the class's tag to TagLogger once, when the
 * class loads.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Clock;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public final ComponentName serviceName;

    static {
        TagLogger.truncateTag("SystemJobInfoConverter");
    }

    public SystemJobInfoConverter(Context context, Clock dependency) {
        Context applicationContext = context.getApplicationContext();
        this.serviceName = new ComponentName(applicationContext, SystemJobService.class);
    }
}
