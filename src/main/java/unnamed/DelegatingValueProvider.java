/*
 * A value provider whose computeValue asks the wrapped ValueHolder on every call. The context goes
 * to the base class.
 */
package unnamed;

public final class DelegatingValueProvider extends ValueProviderBase {
    public final ValueHolder delegate;

    public DelegatingValueProvider(ValueHolder valueHolder, ProviderContext providerContext) {
        super(providerContext);
        this.delegate = valueHolder;
    }

    @Override
    public final Object computeValue() {
        return this.delegate.getValue();
    }
}
