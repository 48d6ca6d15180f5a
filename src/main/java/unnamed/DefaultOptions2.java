/*
 * Builds a shared default set of capture options once, at class load. It sets priority 4, the
 * image capture type, ratio and format 0, a resolution selector and the default range flag, then
 * wraps them as a CaptureBuilder.
 */
package unnamed;

public final class DefaultOptions2 {
    public static final CaptureBuilder defaultOptions;
    static {
        UseCaseType stillCapture =
                UseCaseType.IMAGE_CAPTURE;
        TypedDispatcher kindOne =
                TypedDispatcher.KIND_ONE;
        Integer zero = 0;
        ResolutionConfig defaultValue =
                ResolutionConfig.HIGHEST_AVAILABLE;
        // Pairs dispatcher KIND_ONE with the highest-available resolution; the pair is stored
        // under the resolution selector key.
        Pair2 pair = new Pair2(
                        kindOne, defaultValue);
        OptionBuilder builder =
                new OptionBuilder((byte) 1);
        CaptureOption captureOption =
                ConfigProvider.OPTION_PRIORITY;
        Integer four = 4;
        OptionMap map = builder.options;
        map.put(captureOption, four);
        map.put(ConfigProvider.OPTION_CAPTURE_TYPE, stillCapture);
        map.put(OptionProvider.OPTION_RATIO, zero);
        map.put(OptionProvider.RESOLUTION_SELECTOR, pair);
        map.put(CaptureBuilder.OPTION_FORMAT, zero);
        map.put(OptionKeys.OPTION_RANGE, Flags.DEFAULT);
        defaultOptions = new CaptureBuilder(Config.from(map));
    }
}
