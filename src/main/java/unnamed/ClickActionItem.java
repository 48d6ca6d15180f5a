/*
 * Accessibility delegate that adds a click action, labelled from a string resource read once at
 * construction, to the node info of any view it is set on.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public abstract class ClickActionItem extends AccessibilityDelegateCompat {
    public final AccessibilityNodeInfoCompat.AccessibilityActionCompat clickAction;

    public ClickActionItem(Context context, int resId) {
        // 16 is the accessibility click action id
        clickAction = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, context.getString(resId));
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Appended after the default node setup, so the standard node data stays intact and the
        // labelled action is added on top.
        info.addAction(clickAction);
    }
}
