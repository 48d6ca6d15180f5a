package androidx.camera.camera2.compat.quirk;

/** Stand-in for the camera library's device quirk ExtraCroppingQuirk: devices that crop some output sizes; no device here has it. */
public class ExtraCroppingQuirk {
}
