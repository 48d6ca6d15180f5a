/*
 * Supplies a value chosen by mode. Mode 0 builds a new ScanSample from 1f and the source's primary
 * and secondary values, and any other mode wraps the source's current sample in a SampleHolder.
 */
package unnamed;

public final class ProviderFactory implements ValueProvider {
  public final byte mode;
  public final SampleSource source;

  public ProviderFactory(SampleSource systemService, byte b) {
    this.mode = b;
    this.source = systemService;
  }

  @Override
  public final Object provide() {
    switch (mode) {
      case 0:
        return new ScanSample(1f, source.primary, source.secondary);
      default:
        return new SampleHolder((ScanSample) source.sample.getValue());
    }
  }
}
