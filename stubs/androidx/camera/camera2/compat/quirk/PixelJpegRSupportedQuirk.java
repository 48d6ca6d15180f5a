package androidx.camera.camera2.compat.quirk;

/** Stand-in for the camera library's device quirk PixelJpegRSupportedQuirk: devices that support JPEG/R output; no device here has it. */
public class PixelJpegRSupportedQuirk {
}
