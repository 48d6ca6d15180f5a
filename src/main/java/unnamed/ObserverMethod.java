package unnamed;

import java.lang.reflect.Method;

/**
 * A lifecycle observer method found by reflection, with how many arguments it takes (0 none,
 * 1 the owner, 2 the owner and the event).
 */
public final class ObserverMethod {
    public final int kind;
    public final Method method;

    public ObserverMethod(int kind, Method method) {
        this.kind = kind;
        this.method = method;
        method.setAccessible(true);
    }
}
