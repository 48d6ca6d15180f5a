package unnamed;

import java.util.function.Function;

import org.apache.commons.collections4.Equator;
import org.apache.commons.collections4.Transformer;

/**
 * Adapts target to a Transformer. Kinds 0 to 2 wrap the input with target as its Equator; any
 * other kind applies it as a Function.
 */
public final class CollectionTransformer implements Transformer {

    public final Object target;
    public final byte kind;

    public CollectionTransformer(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object transform(Object input) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return new EquatorWrapper((Equator) target, input);
            case 1:
                return new EquatorWrapper((Equator) target, input);
            case 2:
                return new EquatorWrapper((Equator) target, input);
            default:
                return ((Function) target).apply(input);
        }
    }

    /** Holds an object whose equals and hashCode go through the equator, as CollectionUtils does. */
    private static final class EquatorWrapper {
        private final Equator equator;
        private final Object object;

        EquatorWrapper(Equator equator, Object object) {
            this.equator = equator;
            this.object = object;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof EquatorWrapper && equator.equate(object, ((EquatorWrapper) other).object);
        }

        @Override
        public int hashCode() {
            return equator.hash(object);
        }
    }
}
