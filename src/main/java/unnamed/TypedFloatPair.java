/*
 * Value pair of a FloatPredicate key and a float weight, with equality and hashing over both
 * fields.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public  final class TypedFloatPair{
    public final FloatPredicate key;

    public final float weight;


    public TypedFloatPair(FloatPredicate key, float weight) {

        this.key = key;
        this.weight =weight;

    }

    @Override
    public boolean equals(Object obj) {
        if (obj==this) {
            return true;
        }
        if (!(obj instanceof TypedFloatPair)) {
            return false;
        }
        TypedFloatPair p=(TypedFloatPair) obj;
        // Keys are compared null-safely through Intrinsics.areEqual, which falls back to equals,
        // and weights are compared with the primitive == operator.
        return  Intrinsics.areEqual(this.key, p.key) &&  this.weight==p.weight ;
    }
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.key, Float.valueOf(this.weight)});
    }
}
