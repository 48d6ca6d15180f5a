package unnamed;

/**
 * Use case configuration: the options a use case is built from, read through its config.
 */
public interface ConfigProvider {
    CaptureOption DEFAULT_SESSION_SETTINGS = new CaptureOption("camerax.core.useCase.defaultSessionConfig", Object.class, null);
    CaptureOption DEFAULT_CAPTURE_SETTINGS = new CaptureOption("camerax.core.useCase.defaultCaptureConfig", Object.class, null);
    CaptureOption SESSION_UNPACKER = new CaptureOption("camerax.core.useCase.sessionConfigUnpacker", Object.class, null);
    CaptureOption CAPTURE_UNPACKER = new CaptureOption("camerax.core.useCase.captureConfigUnpacker", Object.class, null);
    CaptureOption OPTION_PRIORITY = new CaptureOption("camerax.core.useCase.surfaceOccupancyPriority", Integer.class, null);
    CaptureOption OPTION_CAPTURE_TYPE = new CaptureOption("camerax.core.useCase.captureType", Object.class, null);

    CaptureConfig getConfig();

    /**
     * Returns the option's value, or throws IllegalArgumentException when the config does not hold it.
     */
    default Object retrieveOption(CaptureOption option) {
        if (!getConfig().getOptions().contains(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return getConfig().getOption(option);
    }
}
