/*
 * Capture-option step that first lets the base class apply its options. It then sets
 * CONTROL_ENABLE_ZSL only when ImageCapturePixelHDRPlusQuirk is registered and the builder carries
 * a ZSL option: mode 0 enables it, mode 1 disables it, and other values leave it unset. The bundle
 * is passed read-only to the processor in every case.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.ImageCapturePixelHDRPlusQuirk;

public final class ZslCaptureOption extends CaptureOptionBase {
    /**
     * One shared instance; the class keeps no state.
     */
    public static final ZslCaptureOption instance = new ZslCaptureOption();

    @Override // unnamed.CaptureOptionBase
    public final void applyCaptureOptions(CaptureBuilder captureBuilder, GraphRequestProcessor graphRequestProcessor) {
        super.applyCaptureOptions(captureBuilder, graphRequestProcessor);
        RequestOptionBundle options = RequestOptionBundle.obtain();
        if (((ImageCapturePixelHDRPlusQuirk) QuirkRegistry.getQuirks().get(ImageCapturePixelHDRPlusQuirk.class)) != null && captureBuilder.hasOption(CaptureBuilder.ZSL_OPTION)) {
            int mode = ((Integer) captureBuilder.getOption(CaptureBuilder.ZSL_OPTION)).intValue();
            if (mode != 0) {
                if (mode == 1) {
                    CaptureRequest.Key<Boolean> captureRequestKey = CaptureRequest.CONTROL_ENABLE_ZSL;
                    // getClass() here acts as a null check on the key.
                    captureRequestKey.getClass();
                    options.setOption(Camera2OptionUtils.toCaptureOption(captureRequestKey), Boolean.FALSE);
                }
            } else {
                CaptureRequest.Key<Boolean> captureRequestKey2 = CaptureRequest.CONTROL_ENABLE_ZSL;
                captureRequestKey2.getClass();
                options.setOption(Camera2OptionUtils.toCaptureOption(captureRequestKey2), Boolean.TRUE);
            }
        }
        // This runs even when no ZSL key was set, so the processor always receives a bundle, which
        // may be empty.
        graphRequestProcessor.applyParameters(new ParamsWrapper(ReadOnlyOptions.create(options), (byte) 4));
    }
}
