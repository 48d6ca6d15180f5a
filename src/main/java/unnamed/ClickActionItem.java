package unnamed;

import android.content.Context;
import android.view.View;

public abstract class ClickActionItem extends AccessibilityDelegateBase {
    public final AccessibilityActionItem clickAction;

    public ClickActionItem(Context context, int resId) {
        // 16 is the accessibility click action id
        clickAction = new AccessibilityActionItem(16, context.getString(resId));
    }

    @Override
    public void onInitializeNodeInfo(final View host, final NodeInfoWrapper info) {
        delegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        info.addAction(clickAction);
    }
}
