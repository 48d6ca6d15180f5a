/*
 * Produces a value from a ProviderOwner's state, chosen by kind. Kind 0 converts the state's
 * CartItemContract provider through DefaultValues.fromProvider, and any other kind returns a new
 * CrlRefBuilder.
 */
package unnamed;

public final class ValueSupplier2 implements ObjectFactory {
    public final ProviderOwner owner;
    public final byte kind;

    public ValueSupplier2(ProviderOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object create() {
        byte kind = this.kind;
        ProviderOwner owner = this.owner;
        switch (kind) {
            case 0: {
                final DefaultValues defaults = CartItemContract.defaults;
                final CartItemContract provider = owner.state.provider;
                // Throws NullPointerException if CartItemContract.defaults is null, before the
                // provider is converted.
                defaults.getClass();
                return DefaultValues.fromProvider(provider);
            }
            default: {
                ProviderState state = owner.state;
                // Applies the same null check to owner.state; state.config must also be non-null,
                // since its name is read.
                state.getClass();
                final CrlRefBuilder builder = new CrlRefBuilder();
                final String name = state.config.name;
                return builder;
            }
        }
    }
}
