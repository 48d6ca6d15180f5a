/*
 * Creates instances for Gson's UnsafeAllocator by reflectively invoking the given method on the
 * given receiver, passing the requested class as the method's only argument.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.google.gson.internal.UnsafeAllocator;

public final class ReflectionAllocator extends UnsafeAllocator {
    public final Object instance;
    public final Method method;

    public ReflectionAllocator(Object instance, Method method) {
        this.method = method;
        this.instance = instance;
    }

    @Override // UnsafeAllocator
    public final Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        String illegalClassMsg = TokenStore.checkInstantiable(cls);
        // A null from checkInstantiable means the class may be created. Otherwise the message is
        // passed to Logger5.logError and null is returned.
        if (illegalClassMsg == null) {
            return method.invoke(instance, cls);
        }
        Logger5.logError("UnsafeAllocator is used for non-instantiable type: ".concat(illegalClassMsg));
        return null;
    }
}
