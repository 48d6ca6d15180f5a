/*
 * An immutable value that holds two required surface edges and a list of output configs. Equality,
 * hashing and printing are all based on these three fields.
 */
package unnamed;

import java.util.ArrayList;

public final class SurfaceEdgeConfig {

    public final tu4 primarySurfaceEdge;

    public final tu4 secondarySurfaceEdge;

    public final ArrayList outConfigs;

    /**
     * A null edge is rejected; the throw null after each check still ends the constructor if the
     * helper returns. outConfigs is stored without a check.
     */
    public SurfaceEdgeConfig(tu4 primarySurfaceEdge, tu4 secondarySurfaceEdge, ArrayList outConfigs) {
        if (primarySurfaceEdge == null) {
            Checks.throwNullPointer("Null primarySurfaceEdge");
            throw null;
        }
        this.primarySurfaceEdge = primarySurfaceEdge;
        if (secondarySurfaceEdge == null) {
            Checks.throwNullPointer("Null secondarySurfaceEdge");
            throw null;
        }
        this.secondarySurfaceEdge = secondarySurfaceEdge;
        this.outConfigs = outConfigs;
    }

    /**
     * Equal only to another SurfaceEdgeConfig with equal edges and an equal config list, compared
     * in that order.
     */
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof SurfaceEdgeConfig) {
                SurfaceEdgeConfig surfaceEdgeConfig = (SurfaceEdgeConfig) obj;
                if (this.primarySurfaceEdge.equals(surfaceEdgeConfig.primarySurfaceEdge) && this.secondarySurfaceEdge.equals(surfaceEdgeConfig.secondarySurfaceEdge) && this.outConfigs.equals(surfaceEdgeConfig.outConfigs)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // XORs the hash of each field in turn, multiplying by 1000003 between steps, so swapping
        // the two edges changes the result.
        return ((((this.primarySurfaceEdge.hashCode() ^ 1000003) * 1000003) ^ this.secondarySurfaceEdge.hashCode()) * 1000003) ^ this.outConfigs.hashCode();
    }

    public final String toString() {
        return "In{primarySurfaceEdge=" + this.primarySurfaceEdge + ", secondarySurfaceEdge=" + this.secondarySurfaceEdge + ", outConfigs=" + this.outConfigs + "}";
    }
}
