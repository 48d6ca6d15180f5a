package unnamed;

import java.util.function.Function;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Equator;
import org.apache.commons.collections4.Transformer;

/**
 * Adapts target to a Transformer. Kinds 0 to 2 pass it as an Equator to the matching
 * CollectionUtils helper; any other kind applies it as a Function.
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
                return CollectionUtils.a(
                        (Equator) target,
                        input);
            case 1:
                return CollectionUtils.b(
                        (Equator) target,
                        input);
            case 2:
                return CollectionUtils.c(
                        (Equator) target,
                        input);
            default:
                return ((Function) target).apply(input);
        }
    }
}
