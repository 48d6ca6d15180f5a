package androidx.camera.core.internal.compat.quirk;

/** Stand-in for the camera library's device quirk PreviewGreenTintQuirk: devices whose preview shows a green tint; no device here has it. */
public class PreviewGreenTintQuirk {
}
