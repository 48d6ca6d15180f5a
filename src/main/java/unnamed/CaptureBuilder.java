/*
 * Wraps another option set and passes every lookup through to it. It adds a membership test and
 * the keys for capture mode and output format.
 */
package unnamed;

import java.util.Set;

/**
 * The options of a still capture use case.
 */
public final class CaptureBuilder implements CaptureConfig {
    public static final CaptureOption ZSL_OPTION = new CaptureOption("camerax.core.imageCapture.captureMode", Integer.class, null);
    public static final CaptureOption OPTION_FORMAT = new CaptureOption("camerax.core.imageCapture.outputFormat", Integer.class, null);

    public final CaptureConfig config;

    public CaptureBuilder(CaptureConfig config) {
        this.config = config;
    }

    /**
     * The test uses the key's equality, which compares ids only, so any key with the same id
     * counts as present.
     */
    public boolean hasOption(CaptureOption option) {
        return config.getOptions().contains(option);
    }

    @Override
    public Set getOptions() {
        return config.getOptions();
    }

    @Override
    public Object getOption(CaptureOption option) {
        return config.getOption(option);
    }
}
