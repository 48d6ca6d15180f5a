/*
 * Wraps a Config and serves it as the capture config; the preferred count is read from the options
 * and unboxed, which fails if it is null.
 */
package unnamed;

public final class ConfigHolder implements ConfigProvider,
    OptionProvider,
    Configurable {

  public final Config config;

  public ConfigHolder(Config config) {
    this.config = config;
  }

  @Override
  public final CaptureConfig getConfig() { return config; }

  public final int getPreferredCount() { return (Integer)this.retrieveOption(OptionKeys.PREFERRED_COUNT); }

}
