package unnamed;

import java.util.Set;

/**
 * Options handed on under another role, picked by kind: 4 is the capture request options a session
 * unpacker adds.
 */
public final class ParamsWrapper implements CaptureConfig {
    public final CaptureConfig config;
    public final byte kind;

    public ParamsWrapper(CaptureConfig config, byte kind) {
        this.config = config;
        this.kind = kind;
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
