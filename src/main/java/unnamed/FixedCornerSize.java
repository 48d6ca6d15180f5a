/*
 * Corner size that ignores the bounds it is given and always returns one stored pixel value. Equal
 * sizes compare equal and hash alike.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSize {
    public final float size;

    @Override
    public final float getCornerSize(RectF rectF) {
        return this.size;
    }

    public FixedCornerSize(float size) {
        this.size = size;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FixedCornerSize) {
            // Compares the two floats with ==, not by bits.
            return this.size == ((FixedCornerSize) obj).size;
        }
        return false;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }

    /**
     * Prints the float followed by px; for example, 8f prints as 8.0px.
     */
    public final String toString() {
        return this.size + "px";
    }
}
