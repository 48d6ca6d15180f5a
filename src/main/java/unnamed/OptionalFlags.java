/*
 * Immutable copy of a long, a kind and three nullable Boolean flags taken from a FloatsSource. A
 * value of the wrong type throws ClassCastException during construction, while null values pass
 * through.
 */
package unnamed;

public final class OptionalFlags {
    public final Long longValue;
    public final FlagKind kind;
    public final Boolean firstFlag;
    public final Boolean secondFlag;
    public final Boolean thirdFlag;

    public OptionalFlags(FloatsSource floatsSource) {
        this.longValue = (Long) floatsSource.longValue;
        this.kind = (FlagKind) floatsSource.kind;
        this.firstFlag = (Boolean) floatsSource.firstFlag;
        this.secondFlag = (Boolean) floatsSource.secondFlag;
        this.thirdFlag = (Boolean) floatsSource.thirdFlag;
    }
}
