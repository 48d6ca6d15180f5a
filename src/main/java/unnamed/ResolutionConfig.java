package unnamed;

import android.util.Size;

/**
 * Resolution to pick for a use case: the size closest to the bound size.
 */
public final class ResolutionConfig {
    /** No bound size: the highest resolution the camera offers. */
    public static final ResolutionConfig HIGHEST_AVAILABLE = new ResolutionConfig(null);

    public final Size boundSize;

    public ResolutionConfig(Size boundSize) {
        this.boundSize = boundSize;
    }

    @Override
    public String toString() {
        return "ResolutionStrategy(boundSize=" + boundSize + ")";
    }
}
