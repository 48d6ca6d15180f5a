/*
 * Answers menu item clicks in one of two ways set by the constructor. Kind 0 invokes a reflected
 * Method held in payload on the delegate object. Any other kind wraps the item with an ItemWrapper
 * and forwards it to another listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    /**
     * The parameter types a handler method takes: a single MenuItem.
     */
    public static final Class[] PARAM_TYPES = {MenuItem.class};
    public final byte kind;
    public Object delegate;
    public Object payload;

    public MenuItemClickHandler() {
        // payload and delegate start null and must be set before the first click.
        this.kind = 0;
    }

    public MenuItemClickHandler(ItemWrapper itemWrapper, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.kind = 1;
        this.payload = itemWrapper;
        this.delegate = onMenuItemClickListener;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0: {
                // payload is the handler method, delegate the object it is invoked on
                Method method = (Method) this.payload;
                boolean handled = false;
                try {
                    // A boolean return decides handled, and any other return type counts as
                    // handled. Any exception, including one from the invoked method, is reported
                    // and yields false.
                    if (method.getReturnType() == Boolean.TYPE) {
                        handled = ((Boolean) method.invoke(this.delegate, menuItem)).booleanValue();
                    } else {
                        method.invoke(this.delegate, menuItem);
                        handled = true;
                    }
                } catch (Exception e) {
                    CrashReporter.report(e);
                    handled = false;
                }
                return handled;
            }
            default:
                return ((MenuItem.OnMenuItemClickListener) this.delegate).onMenuItemClick(((ItemWrapper) this.payload).wrap(menuItem));
        }
    }
}
