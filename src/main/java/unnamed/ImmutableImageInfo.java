/*
 * Immutable value that holds one image's metadata: tag bundle, timestamp, rotation,
 * sensor-to-buffer matrix and flash state, with equality based on those values.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImmutableImageInfo implements ImageInfo {
    public final TagBundle tagBundle;
    public final long timestampNanos;
    public final int rotationDegrees;
    /**
     * Used by equals, hashCode and toString, but this class has no getter for it.
     */
    public final Matrix sensorToBufferMatrix;
    public final int flashState;

    public ImmutableImageInfo(TagBundle tagBundle, long timestampNanos, int rotationDegrees, Matrix sensorToBufferMatrix, int flashState) {
        // A null tag bundle is refused at construction because equals and hashCode call methods on
        // it without a null check.
        if (tagBundle == null) {
            CrashReporter.fail("Null tagBundle");
            throw null;
        }
        this.tagBundle = tagBundle;
        this.timestampNanos = timestampNanos;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferMatrix = sensorToBufferMatrix;
        this.flashState = flashState;
    }

    @Override
    public final TagBundle getTagBundle() {
        return tagBundle;
    }

    @Override
    public final int getFlashState() {
        return flashState;
    }

    @Override
    public final long getTimestamp() {
        return timestampNanos;
    }

    @Override
    public final int getRotationDegrees() {
        return rotationDegrees;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        else if (object instanceof ImmutableImageInfo) {
            ImmutableImageInfo immutableImageInfo = (ImmutableImageInfo) object;
            // All five fields must match; the matrices are compared with Matrix.equals, which
            // compares their values.
            return tagBundle.equals(immutableImageInfo.tagBundle) && timestampNanos == immutableImageInfo.timestampNanos && rotationDegrees == immutableImageInfo.rotationDegrees && sensorToBufferMatrix.equals(immutableImageInfo.sensorToBufferMatrix) && flashState == immutableImageInfo.flashState;
        } else return false;
    }

    @Override
    public final int hashCode() {
        // The hash chains XOR and multiplication by 1000003 over the fields in the same order as
        // equals, so equal instances hash equally.
        int a2 = (tagBundle.hashCode() ^ 1000003) * 1000003;
        long a3 = timestampNanos;
        // The long timestamp is folded into an int by XORing its high 32 bits into the low ones,
        // as Long.hashCode does.
        return (((((a2 ^ ((int) (a3 ^ a3 >>> 32))) * 1000003) ^ rotationDegrees) * 1000003) ^ sensorToBufferMatrix.hashCode()) * 1000003 ^ flashState;
    }

    @Override
    public final String toString() {
        return FipsMode.finishWith(new StringBuilder("ImmutableImageInfo{tagBundle=").append(tagBundle).append(", timestamp=").append(timestampNanos).append(", rotationDegrees=").append(rotationDegrees).append(", sensorToBufferTransformMatrix=").append(sensorToBufferMatrix).append(", flashState="), flashState, "}");
    }
}
