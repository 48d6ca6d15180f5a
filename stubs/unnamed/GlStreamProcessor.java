package unnamed;

import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the camera library's surface processor of two camera streams (not served): its renderer and the surface of each output. */
public final class GlStreamProcessor {
    public final GlRenderer renderer = new GlRenderer();
    public final Map<ScannerHolder, Surface> outputSurfaces = new LinkedHashMap<>();
}
