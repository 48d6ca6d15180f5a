/*
 * Answers whether a camera session configuration is supported, as a StaggerAnimator code. A
 * checker built from a list (kind 0) asks each listed checker in order and returns the first
 * non-zero code, or code 0 when every checker returns 0 or the list is empty. One built from a
 * CameraManager (kind 1) asks that camera's CameraDeviceSetup.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;

public final class SessionSupportChecker {
    public final Object checker;

    public final StaggerAnimator isSupported(SessionConfiguration configuration) throws CameraAccessException {
        switch (this.kind) {
            case 0:
                for (SessionSupportChecker sessionChecker : (ArrayList<SessionSupportChecker>) this.checker) {
                    StaggerAnimator result = sessionChecker.isSupported(configuration);
                    if (result.code != 0) {
                        return result;
                    }
                }
                return new StaggerAnimator(0);
            default:
                boolean isSupported = ((CameraDevice.CameraDeviceSetup) this.checker).isSessionConfigurationSupported(configuration);
                // The build date is parsed but its value is not used
                String buildDate = System.getProperty("ro.build.date.utc");
                if (buildDate != null) {
                    try {
                        Long.parseLong(buildDate);
                    } catch (NumberFormatException e) {
                    }
                }
                // Code 1 means the setup reported support and code 2 that it did not.
                return new StaggerAnimator(isSupported ? 1 : 2);
        }
    }

    public final byte kind;

    public SessionSupportChecker(ArrayList arrayList) {
        this.kind = (byte) 0;
        this.checker = arrayList;
    }

    /**
     * getCameraDeviceSetup may throw CameraAccessException, which propagates out of the
     * constructor.
     */
    public SessionSupportChecker(CameraManager cameraManager, String cameraId) throws CameraAccessException {
        this.kind = (byte) 1;
        this.checker = cameraManager.getCameraDeviceSetup(cameraId);
    }
}
