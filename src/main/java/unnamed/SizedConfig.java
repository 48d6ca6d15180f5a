/*
 * Passes an image format code and a Size to SizedBase.
 */
package unnamed;

import android.util.Size;

public final class SizedConfig extends SizedBase {
    public SizedConfig(int format, Size size) {
        super(format, size);
    }
}
