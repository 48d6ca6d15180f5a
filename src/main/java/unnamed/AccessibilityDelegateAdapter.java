/*
 * Adapts accessibility callbacks for several Material and AndroidX widgets in one class. The kind
 * byte picks a widget, host holds that widget, and each override switches on kind to adjust events
 * and node info around the inherited View.AccessibilityDelegate. Kind 0 adds an action and handles
 * it, kind 1 also reacts to click events, and kind 3 changes how events are populated and sent.
 * The remaining kinds add state such as checked flags, list position, a click label or role text,
 * and any kind without a case in an override falls through to the superclass.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import java.util.WeakHashMap;

public final class AccessibilityDelegateAdapter extends v1 {
    // Selects which kind of host view this delegate serves.
    public final byte kind;
    /**
     * The widget whose state is read, cast per kind: 0 to mn4 through um, 1
     * BottomSheetDragHandleView, 2 CheckableImageButton, 3 DrawerLayout, 4
     * MaterialButtonToggleGroup, 5 com.google.android.material.datepicker.k, and any other value
     * NavigationMenuItemView.
     */
    public final Object host;

    /**
     * The caller must pair kind with a host of the matching type, because the overrides cast host
     * without checks and a mismatch fails with ClassCastException only when that callback first
     * runs.
     */
    public AccessibilityDelegateAdapter(Object delegate, byte kind) {
        this.kind = kind;
        this.host = delegate;
    }

    /**
     * Fixes kind to 3, so the drawer branches in a, c, d and f apply.
     */
    public AccessibilityDelegateAdapter(DrawerLayout drawerLayout) {
        this.kind = 3;
        this.host = drawerLayout;
        new Rect();
    }

    @Override
    public boolean a(View host, AccessibilityEvent event) {
        switch (this.kind) {
            case 3:
                DrawerLayout layout = (DrawerLayout)this.host;
                boolean handled;
                if (event.getEventType() == 32) {
                    event.getText();
                    View openDrawer = layout.g();
                    if (openDrawer != null) {
                        int gravity = layout.j(openDrawer);
                        WeakHashMap viewMap = ViewPropertyRegistry.views;
                        Gravity.getAbsoluteGravity(gravity, layout.getLayoutDirection());
                    }

                    handled = true;
                } else {
                    handled = this.a.dispatchPopulateAccessibilityEvent(host, event);
                }

                return handled;
            default:
                return super.a(host, event);
        }
    }

    @Override
    public void c(View host, AccessibilityEvent event) {
        switch (this.kind) {
            case 2:
                super.c(host, event);
                event.setChecked(((CheckableImageButton)this.host).d);
                break;
            case 3:
                super.c(host, event);
                event.setClassName(DrawerLayout.class.getName());
                break;
            default:
                super.c(host, event);
        }

    }

    @Override
    public final void d(View host, h2 info) {
        byte kind = this.kind;
        int childIndex = 0;
        Integer toggleLabel = null;
        View.AccessibilityDelegate delegate = this.a;
        Object layout = this.host;
        switch (kind) {
            case 0:
                AccessibilityNodeInfo dismissInfo = info.a;
                delegate.onInitializeAccessibilityNodeInfo(host, dismissInfo);
                // Action id 1048576 is the platform dismiss action; g handles the same id for kind
                // 0.
                info.a(1048576);
                dismissInfo.setDismissable(true);
                break;
            case 1:
                delegate.onInitializeAccessibilityNodeInfo(host, info.a);
                BottomSheetDragHandleView dragHandle = (BottomSheetDragHandleView)layout;
                int dragHandleConstant = BottomSheetDragHandleView.n;
                // Without e nothing is added. Sheet states 3, 4 and 6 each pick a resource string,
                // and any other state leaves stateText null, so info.l is not called.
                if (dragHandle.e != null) {
                    CharSequence description = dragHandle.getContentDescription();
                    int sheetState = dragHandle.e.Z;
                    String stateText;

                    switch (sheetState) {
                        case 3:
                            stateText = dragHandle.getResources().getString(2131886259);
                            break;
                        case 4:
                            stateText = dragHandle.getResources().getString(2131886258);
                            break;
                        case 5:
                        default:
                            stateText = null;
                            break;
                        case 6:
                            stateText = dragHandle.getResources().getString(2131886260);
                            break;
                    }

                    // A state string S and a non-empty content description D are joined as "S. D";
                    // with an empty description S is passed alone.
                    if (!TextUtils.isEmpty(stateText)) {
                        if (!TextUtils.isEmpty(description)) {
                            stateText = stateText + ". " + description;
                        }

                        info.l(stateText);
                    }
                }
                break;
            case 2:
                AccessibilityNodeInfo checkableInfo = info.a;
                delegate.onInitializeAccessibilityNodeInfo(host, checkableInfo);
                CheckableImageButton button = (CheckableImageButton)layout;
                // Checkable mirrors the button's e flag and checked mirrors its d flag, the same d
                // that c writes into events.
                checkableInfo.setCheckable(button.e);
                checkableInfo.setChecked(button.d);
                break;
            case 3:
                int[] drawerAttrs = DrawerLayout.H;
                AccessibilityNodeInfo drawerInfo = info.a;
                this.a.onInitializeAccessibilityNodeInfo(host, drawerInfo);
                // Names the node as a DrawerLayout, keeps it from taking focus, and removes the
                // platform actions wrapped by b2.e and b2.f.
                info.j(DrawerLayout.class.getName());
                drawerInfo.setFocusable(false);
                drawerInfo.setFocused(false);
                drawerInfo.removeAction((AccessibilityNodeInfo.AccessibilityAction)b2.e.a);
                drawerInfo.removeAction((AccessibilityNodeInfo.AccessibilityAction)b2.f.a);
                break;
            case 4:
                AccessibilityNodeInfo toggleInfo = info.a;
                delegate.onInitializeAccessibilityNodeInfo(host, toggleInfo);
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup)layout;
                int groupConstant = MaterialButtonToggleGroup.A;
                // Position among the visible buttons, or -1 when not found.
                int position = -1;
                if (host instanceof MaterialButton) {
                    int visibleCount = 0;

                    // Walks the children in order, counting only MaterialButton children that are
                    // not GONE (visibility 8) before the host. For example, a visible A, a gone B,
                    // a non-button view, a visible C and then the host give position 2.
                    while(true) {
                        if (childIndex >= group.getChildCount()) {
                            break;
                        }

                        if (group.getChildAt(childIndex) == host) {
                            position = visibleCount;
                            break;
                        }

                        int nextCount = visibleCount;
                        if (group.getChildAt(childIndex) instanceof MaterialButton) {
                            if (group.getChildAt(childIndex).getVisibility() == 8) {
                                nextCount = visibleCount;
                            } else {
                                nextCount = visibleCount + 1;
                            }
                        }

                        ++childIndex;
                        visibleCount = nextCount;
                    }
                }

                // The position goes to HotspotCallback.A as its third argument together with the
                // button's v flag, and the result goes to info.k; a host missing from the group
                // passes -1.
                info.k(HotspotCallback.A(0, 1, position, 1, false, ((MaterialButton)host).v));
                break;
            case 5:
                AccessibilityNodeInfo calendarInfo = info.a;
                delegate.onInitializeAccessibilityNodeInfo(host, calendarInfo);
                com.google.android.material.datepicker.k calendar = (com.google.android.material.datepicker.k)layout;
                // A visible t1 (visibility 0) selects one string resource as the click label;
                // otherwise the other one is used.
                if (calendar.t1.getVisibility() == 0) {
                    toggleLabel = 2131887694;
                }

                String label;
                if (toggleLabel != null) {
                    label = calendar.o(toggleLabel);
                } else {
                    label = calendar.o(2131887691);
                }

                // The chosen label is attached to action id 16, the platform click action.
                b2 clickAction = new b2(16, label);
                info.b(clickAction);
                break;
            default:
                AccessibilityNodeInfo menuInfo = info.a;
                delegate.onInitializeAccessibilityNodeInfo(host, menuInfo);
                NavigationMenuItemView menuItem = (NavigationMenuItemView)layout;
                // Checkable follows the item's x flag, and a resource string is stored as the role
                // description in the node extras under the key
                // "AccessibilityNodeInfo.roleDescription".
                menuInfo.setCheckable(menuItem.x);
                String roleDescription = menuItem.getResources().getString(2131887519);
                menuInfo.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", roleDescription);
        }

    }

    @Override
    public void e(View host, AccessibilityEvent event) {
        switch (this.kind) {
            case 1:
                super.e(host, event);
                if (event.getEventType() == 1) {
                    BottomSheetDragHandleView v = (BottomSheetDragHandleView)this.host;
                    int i = BottomSheetDragHandleView.n;
                    v.c();
                }
                break;
            default:
                super.e(host, event);
        }

    }

    @Override
    public boolean f(ViewGroup viewGroup, View host, AccessibilityEvent event) {
        switch (this.kind) {
            case 3:
                int[] drawerAttrs = DrawerLayout.H;
                return a.onRequestSendAccessibilityEvent(viewGroup, host, event);
            default:
                return super.f(viewGroup, host, event);
        }
    }

    @Override
    public boolean g(View view, int action, Bundle arguments) {
        boolean handled = true;
        switch (this.kind) {
            case 0:
                if (action == 1048576) {
                    ((mn4) (um) this.host).a(3);
                } else {
                    handled = super.g(view, action, arguments);
                }
                break;
            default:
                handled = super.g(view, action, arguments);
        }
        return handled;
    }

}
