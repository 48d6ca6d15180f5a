/*
 * Wraps the list taken from an AnimationHolder so it can serve as a map or set key, compared
 * through the list's own equals.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class KeyWrapper {
    public final ImmutableObjectList key;

    public KeyWrapper(AnimationHolder transition) {
        this.key = (ImmutableObjectList) transition.list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyWrapper)) {
            return false;
        }
        return Objects.equals(this.key, ((KeyWrapper) obj).key);
    }

    @Override
    public final int hashCode() {
        // Equals 31 plus the list's hash, or 31 when key is null, which keeps it consistent with
        // equals.
        return Arrays.hashCode(new Object[]{this.key});
    }
}
