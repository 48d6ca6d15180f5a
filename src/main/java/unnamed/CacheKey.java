/*
 * Value key that pairs a spec with an integer size, both taken from a delegate's target and extra
 * fields. Equality and hashing cover exactly these two fields, so equal keys always hash alike.
 */
package unnamed;

import com.google.common.base.Objects;

import java.util.Arrays;

public final class CacheKey {
    public final CacheSpec cacheSpec;
    public final Integer size;

    public CacheKey(TypedDelegate typedDelegate) {
        // These casts throw ClassCastException if the delegate holds values of other types. Null
        // values pass through and compare equal to other nulls.
        this.cacheSpec = (CacheSpec) typedDelegate.target;
        this.size = (Integer) typedDelegate.extra;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) object;
        return Objects.equal(this.cacheSpec, cacheKey.cacheSpec) && Objects.equal(this.size, cacheKey.size) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.cacheSpec, this.size, null, null});
    }
}
