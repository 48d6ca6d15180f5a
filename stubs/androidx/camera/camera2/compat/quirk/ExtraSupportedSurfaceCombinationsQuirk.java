package androidx.camera.camera2.compat.quirk;

/** Stand-in for the camera library's device quirk ExtraSupportedSurfaceCombinationsQuirk: devices that support more surface combinations than their level; no device here has it. */
public class ExtraSupportedSurfaceCombinationsQuirk {
}
