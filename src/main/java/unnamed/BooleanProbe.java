/*
 * Yields a boolean picked by kind and returns it boxed. Kind 0 asks ExposureChecks about the
 * source. Any other kind checks the source's item with DefaultValues.
 */
package unnamed;

public final class BooleanProbe implements ValueSupplier {

    @Override
    public final Object get() {
        boolean z;
        switch (this.kind)
        {
            case 0:
                z = ExposureChecks.isUnderExposed(this.source);
                break;

            default:
                CartItemContract item = source.item;
                z = DefaultValues.check(item);
                break;
        }
        return z;
    }

    public final byte kind;
    public final ProbeSource source;

    public BooleanProbe(ProbeSource source, byte kind) {
        super();
        this.kind = kind;
        this.source = source;
    }
}
