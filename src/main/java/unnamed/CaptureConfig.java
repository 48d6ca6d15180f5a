package unnamed;

import java.util.Set;

/**
 * Read-only set of configuration options and their values.
 */
public interface CaptureConfig {

    Set getOptions();

    Object getOption(CaptureOption option);
}
