package unnamed;

import java.util.List;

/**
 * The 3A settings a camera's repeating request carries; a null setting is left as the camera has
 * it. The fourth is a setting no caller sets.
 */
public final class CaptureParams {
    public final AeModeValue aeMode;
    public final AfModeValue afMode;
    public final AwbModeValue awbMode;
    public final Object other;
    public final FlashModeValue flashMode;
    public final List aeRegions;
    public final List afRegions;
    public final List awbRegions;
    public final Boolean aeLock;
    public final Boolean afLock;
    public final Boolean awbLock;

    public CaptureParams(AeModeValue aeMode, AfModeValue afMode, AwbModeValue awbMode, Object other, FlashModeValue flashMode,
            List aeRegions, List afRegions, List awbRegions, Boolean aeLock, Boolean afLock, Boolean awbLock) {
        this.aeMode = aeMode;
        this.afMode = afMode;
        this.awbMode = awbMode;
        this.other = other;
        this.flashMode = flashMode;
        this.aeRegions = aeRegions;
        this.afRegions = afRegions;
        this.awbRegions = awbRegions;
        this.aeLock = aeLock;
        this.afLock = afLock;
        this.awbLock = awbLock;
    }
}
