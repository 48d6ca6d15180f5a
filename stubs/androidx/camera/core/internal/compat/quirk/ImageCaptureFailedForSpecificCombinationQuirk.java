package androidx.camera.core.internal.compat.quirk;

/** Stand-in for the camera library's device quirk ImageCaptureFailedForSpecificCombinationQuirk: devices whose capture fails for some use case combinations; no device here has it. */
public class ImageCaptureFailedForSpecificCombinationQuirk {
}
