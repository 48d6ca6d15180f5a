package unnamed;

import java.util.function.Predicate;

/**
 * Matches the expiry rule with the given id, so it can be removed from the rule list.
 */
public final class RemovePredicate implements Predicate<Object> {
    public final String id;
    public final byte kind;

    public RemovePredicate(String id, byte kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object rule) {
        return this.id.equals(((ExpiryRule) rule).id);
    }
}
