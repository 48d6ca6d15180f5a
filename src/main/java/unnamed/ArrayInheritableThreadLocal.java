/*
 * Child threads inherit the parent thread's value as the very same object reference.
 */
package unnamed;

public final class ArrayInheritableThreadLocal extends InheritableThreadLocal {
    @Override
    public final Object childValue(Object parentValue) {
        return parentValue;
    }
}
