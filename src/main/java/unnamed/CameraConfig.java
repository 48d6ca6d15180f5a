/*
 * Holds the settings of one camera output stream as final fields and renders them as a single
 * Config(...) string. The settings are size, format, camera id, mirror mode, timestamp base,
 * dynamic range profile, stream use case and hint, and sensor pixel modes.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public abstract class CameraConfig {
    public final Size size;
    public final int format;
    public final String camera;
    public final OutputMirrorMode mirrorMode;
    public final OutputTimestampBase timestampBase;
    public final OutputDynamicRangeProfile dynamicRangeProfile;
    public final OutputStreamUseCase streamUseCase;
    public final OutputStreamUseHint streamUseHint;
    public final List sensorPixelModes;

    public CameraConfig(Size size, final int format, final String camera, final OutputMirrorMode mirrorMode, final OutputTimestampBase timestampBase, final OutputDynamicRangeProfile dynamicRangeProfile, final OutputStreamUseCase streamUseCase, final OutputStreamUseHint streamUseHint, final List sensorPixelModes) {
        (this.size = size).getClass();
        this.format = format;
        this.camera = camera;
        this.mirrorMode = mirrorMode;
        this.timestampBase = timestampBase;
        this.dynamicRangeProfile = dynamicRangeProfile;
        this.streamUseCase = streamUseCase;
        this.streamUseHint = streamUseHint;
        this.sensorPixelModes = sensorPixelModes;
    }

    @Override
    public final String toString() {
        // The format int is passed through ImageFormatNames.nameOf instead of being printed as a
        // raw number.
        String s = ImageFormatNames.nameOf(format);
        // A null camera id is printed as the text "null" and never reaches
        // CameraIdFormatter.format. Other null fields print as null through string concatenation.
        s = "Config(size=" + size + ", format=" + s + ", camera=" + (camera == null ? "null" : CameraIdFormatter.format(camera)) + ", " +
            "mirrorMode=" + mirrorMode + ", timestampBase=" + timestampBase + ", " + "dynamicRangeProfile=" +
            dynamicRangeProfile + ", streamUseCase=" + streamUseCase + ", streamUseHint=" + streamUseHint + ", " +
            "sensorPixelModes=" + sensorPixelModes + ")";
        
        return s;
    }
}
