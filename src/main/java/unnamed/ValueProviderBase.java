package unnamed;

/**
 * A value provider in its context: subclasses compute the value.
 */
public abstract class ValueProviderBase {
    public final ProviderContext context;

    public ValueProviderBase(ProviderContext context) {
        this.context = context;
    }

    public abstract Object computeValue();
}
