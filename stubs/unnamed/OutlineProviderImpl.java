package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Stand-in for material's mask outline provider: outlines the view with its delegate's shape path. */
public final class OutlineProviderImpl extends ViewOutlineProvider {
    public final Object target;
    public final byte kind;

    public OutlineProviderImpl(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        OutlineHolderBase holder = (OutlineHolderBase) this.target;
        if (!holder.shapePath.isEmpty()) {
            outline.setPath(holder.shapePath);
        }
    }
}
