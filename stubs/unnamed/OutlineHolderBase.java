package unnamed;

import android.graphics.Path;

/** Stand-in for material's shapeable delegate, whose abstract members are package-private: the path a view is clipped to. */
public abstract class OutlineHolderBase {
    public final byte kind;
    public final Path shapePath = new Path();

    public OutlineHolderBase(byte kind) {
        this.kind = kind;
    }
}
