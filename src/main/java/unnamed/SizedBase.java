package unnamed;

import android.util.Size;

/**
 * Output surface description: its image format and its size.
 */
public abstract class SizedBase {
    public final int format;
    public final Size size;

    public SizedBase(int format, Size size) {
        this.format = format;
        this.size = size;
    }
}
