/*
 * Exposes DEFAULT_SLOT, fixed at 0; loading the class also creates four ThreadLocal instances in a
 * local array.
 */
package unnamed;

public abstract class ThreadLocalSlots {
    public static final int DEFAULT_SLOT;

    static {
        DEFAULT_SLOT = 0;
        ThreadLocal[] threadLocals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocals[i] = new ThreadLocal();
        }
    }

}
