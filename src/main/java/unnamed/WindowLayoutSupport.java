/*
 * Exposes a lazily obtained window layout component and a guard that runs a support check,
 * treating a missing class or method as unsupported.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

public abstract class WindowLayoutSupport {
    public static final RuleFilter lazyComponent = new RuleFilter(ComponentFactory.INSTANCE);

    public static WindowLayoutComponent getWindowLayoutComponent() {
        return (WindowLayoutComponent) lazyComponent.getValue();
    }

    public static boolean isSupported(SupportCheck check) {
        try {
            // The unreachable throws let the catch name checked reflection exceptions that
            // check.invoke() does not declare; if invoke raises either one, the method returns
            // false.
            if (false) {
                throw new ClassNotFoundException();
            }
            if (false) {
                throw new NoSuchMethodException();
            }
            return ((Boolean) check.invoke()).booleanValue();
        } catch (ClassNotFoundException | NoSuchMethodException unused) {
            return false;
        }
    }
}
