package unnamed;

/**
 * Puts a use case's default session setup into a request builder: its template, its callbacks and
 * its options.
 */
public class CaptureOptionBase {
    public static final CaptureOptionBase INSTANCE = new CaptureOptionBase();

    public void applyCaptureOptions(CaptureBuilder captureBuilder, GraphRequestProcessor graphRequestProcessor) {
        Object defaults = captureBuilder.getOption(ConfigProvider.DEFAULT_SESSION_SETTINGS);
        if (defaults instanceof SessionSettings) {
            apply(((SessionSettings) defaults).repeatingCapture, graphRequestProcessor);
        }
    }

    public static void apply(CaptureSetup setup, GraphRequestProcessor graphRequestProcessor) {
        if (setup == null) {
            return;
        }
        graphRequestProcessor.state = setup.templateType;
        graphRequestProcessor.addAllRequests(setup.callbacks);
        graphRequestProcessor.applyParameters(setup.options);
    }
}
