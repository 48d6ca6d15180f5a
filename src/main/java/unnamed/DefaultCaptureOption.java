package unnamed;

/**
 * Puts a use case's default single-capture setup into a request builder.
 */
public final class DefaultCaptureOption extends CaptureOptionBase {
    public static final DefaultCaptureOption INSTANCE = new DefaultCaptureOption();

    @Override
    public void applyCaptureOptions(CaptureBuilder captureBuilder, GraphRequestProcessor graphRequestProcessor) {
        Object defaults = captureBuilder.getOption(ConfigProvider.DEFAULT_CAPTURE_SETTINGS);
        if (defaults instanceof CaptureSetup) {
            apply((CaptureSetup) defaults, graphRequestProcessor);
        }
    }
}
