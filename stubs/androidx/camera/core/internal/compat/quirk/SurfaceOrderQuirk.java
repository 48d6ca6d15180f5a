package androidx.camera.core.internal.compat.quirk;

/** Stand-in for the camera library's device quirk SurfaceOrderQuirk: devices that need surfaces in a fixed order; no device here has it. */
public class SurfaceOrderQuirk {
}
