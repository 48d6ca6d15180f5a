package unnamed;

import android.util.Size;

/** What a camera stream delivers: the resolution of its frames. */
public final class StreamSpec {
    public final Size size;

    public StreamSpec(Size size) {
        this.size = size;
    }
}
