package androidx.camera.camera2.compat.quirk;

/** Stand-in for the camera library's device quirk ImageCapturePixelHDRPlusQuirk: devices whose HDR+ needs zero-shutter-lag off; no device here has it. */
public class ImageCapturePixelHDRPlusQuirk {
}
