package unnamed;

import kotlin.Unit;

/**
 * Small functions without arguments, picked by kind and built on the object they belong to. Kinds 7
 * and 8 are an invalidation tracker's refresh-scheduled and refresh-completed hooks; that tracker
 * has no auto-closer to keep the database open, so they only finish. build() runs the function.
 */
public final class RuleConfig {
    public final byte kind;
    public final Object target;

    public RuleConfig(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public RuleConfig(byte kind) {
        this(null, kind);
    }

    public Object build() {
        switch (kind) {
            case 7:
            case 8:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No function of kind " + kind);
        }
    }
}
