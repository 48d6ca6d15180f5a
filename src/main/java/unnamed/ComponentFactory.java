package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Loads the device's window layout extension, or gives null where the device has none.
 */
public final class ComponentFactory implements Function0<Object> {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    @Override
    public Object invoke() {
        try {
            Class<?> provider = Class.forName("androidx.window.extensions.WindowExtensionsProvider");
            Object extensions = provider.getMethod("getWindowExtensions").invoke(null);
            return extensions.getClass().getMethod("getWindowLayoutComponent").invoke(extensions);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
