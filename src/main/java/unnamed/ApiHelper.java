/*
 * Static helpers that each forward to one Android platform call: building a camera2
 * OutputConfiguration from a surface group id and size, building a SessionConfiguration from a
 * session type and output list, querying a picture-in-picture transition flag, and setting a job's
 * trace tag.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.app.job.JobInfo;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.util.Size;

import java.util.List;

public abstract class ApiHelper {
    public static OutputConfiguration createOutputConfiguration(int surfaceGroupId, Size surfaceSize) {
        return new OutputConfiguration(surfaceGroupId, surfaceSize);
    }

    public static SessionConfiguration createSessionConfiguration(int sessionType, List<OutputConfiguration> outputs) {
        return new SessionConfiguration(sessionType, outputs);
    }

    public static void queryTransitioningToPip(PictureInPictureUiState state) {
        // The returned flag is dropped, so callers get nothing back from this helper.
        state.isTransitioningToPip();
    }

    public static void setTraceTag(JobInfo.Builder builder, String tag) {
        builder.setTraceTag(tag);
    }

}
