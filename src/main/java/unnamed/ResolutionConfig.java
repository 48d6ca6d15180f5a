package unnamed;

import android.util.Size;

/**
 * Resolution to pick for a use case: the size closest to the bound size.
 */
public final class ResolutionConfig {
    public final Size boundSize;

    public ResolutionConfig(Size boundSize) {
        this.boundSize = boundSize;
    }

    @Override
    public String toString() {
        return "ResolutionStrategy(boundSize=" + boundSize + ")";
    }
}
