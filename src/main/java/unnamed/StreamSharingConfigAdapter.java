/*
 * Wraps a Config and returns it from getConfig. It also declares the CaptureOption key that holds
 * a List of stream sharing capture types, with a null default.
 */
package unnamed;

import java.util.List;

public final class StreamSharingConfigAdapter implements ConfigProvider, OptionProvider, Configurable {

    /** Specify a list of capture types in this StreamSharing. */
    public static final CaptureOption CAPTURE_TYPES =
            new CaptureOption("camerax.core.streamSharing.captureTypes", List.class, null);

    public final Config config;

    public StreamSharingConfigAdapter(Config config) {
        this.config = config;
    }


    @Override
    public CaptureConfig getConfig() {
        // The stored Config is returned as a CaptureConfig, so the wrapped object must be of that
        // type.
        return config;
    }
}
