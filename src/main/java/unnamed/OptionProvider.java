package unnamed;

import android.util.Size;

/**
 * Image output configuration: target size, rotation, aspect ratio and resolution selection.
 */
public interface OptionProvider {
    CaptureOption OPTION_RATIO = new CaptureOption("camerax.core.imageOutput.targetAspectRatio", Integer.class, null);
    CaptureOption OPTION_ROTATION = new CaptureOption("camerax.core.imageOutput.targetRotation", Integer.class, null);
    CaptureOption OPTION_TARGET_SIZE = new CaptureOption("camerax.core.imageOutput.targetResolution", Size.class, null);
    CaptureOption RESOLUTION_SELECTOR = new CaptureOption("camerax.core.imageOutput.resolutionSelector", Object.class, null);

    CaptureConfig getConfig();

    /**
     * Returns the option's value, or the given default when the config does not hold it.
     */
    default Object getOption(CaptureOption option, Object defaultValue) {
        CaptureConfig config = getConfig();
        return config.getOptions().contains(option) ? config.getOption(option) : defaultValue;
    }
}
