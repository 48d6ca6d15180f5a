package androidx.camera.camera2.compat.quirk;

/** Stand-in for the camera library's device quirk PreviewUnderExposureQuirk: devices whose preview template under-exposes; no device here has it. */
public class PreviewUnderExposureQuirk {
}
