package unnamed;

import java.util.Map;

/**
 * Told the entries of a map that changed.
 */
public interface MapChangeCallback {
    void onMapChanged(Map changes);
}
