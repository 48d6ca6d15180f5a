/*
 * Builds fresh holder objects preset to a given value, one new instance per call, so no two
 * callers share a holder.
 */
package unnamed;

public abstract class ValueFactory {
    public static final VolatileFlag ofBoolean(boolean z) {
        VolatileFlag atomicBoolean = new VolatileFlag();
        // The flag is kept as an int: true becomes 1 and false becomes 0.
        atomicBoolean.value = z ? 1 : 0;
        return atomicBoolean;
    }

    public static final IntValue ofInt(int i) {
        IntValue atomicInt = new IntValue();
        atomicInt.value = i;
        return atomicInt;
    }

    public static final ObjectValue ofObject(Object obj) {
        ObjectValue atomicRef = new ObjectValue();
        atomicRef.value = obj;
        return atomicRef;
    }
}
