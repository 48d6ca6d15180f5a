package unnamed;

import java.util.List;

/**
 * A capture session's setup: its outputs, the callbacks told of the device, the session and its
 * errors, and the repeating request it runs.
 */
public final class SessionSettings {
    public final List outputs;
    public final List deviceStateCallbacks;
    public final List sessionStateCallbacks;
    public final List errorListeners;
    public final CaptureSetup repeatingCapture;
    public final Object inputConfig;
    public final Object postviewOutput;
    public final int sessionType;
    public final Object errorListener;

    public SessionSettings(List outputs, List deviceStateCallbacks, List sessionStateCallbacks, List errorListeners, CaptureSetup repeatingCapture, Object inputConfig, Object postviewOutput, int sessionType, Object errorListener) {
        this.outputs = outputs;
        this.deviceStateCallbacks = deviceStateCallbacks;
        this.sessionStateCallbacks = sessionStateCallbacks;
        this.errorListeners = errorListeners;
        this.repeatingCapture = repeatingCapture;
        this.inputConfig = inputConfig;
        this.postviewOutput = postviewOutput;
        this.sessionType = sessionType;
        this.errorListener = errorListener;
    }
}
