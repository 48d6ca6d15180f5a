/*
 * Built from an app component and a scope holder. Each lazy wraps a ServiceProvider that receives
 * both of them, this holder and an index, so a provider can reach the holder's scope and the other
 * lazies. The indices 0 to 11 each appear once but do not follow field order.
 */
package unnamed;

/**
 * Holds twelve lazily created providers, each backed by a
 * ServiceProvider with its own index.
 */
public final class ViewModelHolder {
    public final StateHolder2 scope;

    public final BatchCallback lazyFirst;
    public final BatchCallback lazySecond;
    public final BatchCallback lazyThird;
    public final BatchCallback lazyFourth;
    public final BatchCallback lazyFifth;
    public final BatchCallback lazySixth;
    public final BatchCallback lazySeventh;
    public final BatchCallback lazyEighth;
    public final BatchCallback lazyNinth;
    public final BatchCallback lazyTenth;
    public final BatchCallback lazyEleventh;
    public final BatchCallback lazyTwelfth;

    public ViewModelHolder(AppComponent appComponent, ScopeHolder scopeHolder,
                    StateHolder2 scope) {
        // scope is assigned before this holder is handed to any provider.
        this.scope = scope;
        // this is passed before all lazies are assigned, so reading the holder's fields during
        // construction would find nulls for the later ones. Indices do not follow field order: for
        // example, lazyThird uses index 7 and lazyTwelfth uses index 0.
        this.lazyFirst = LazyFactory.create(new ServiceProvider(appComponent, scopeHolder, this, 1));
        this.lazySecond = LazyFactory.create(new ServiceProvider(appComponent, scopeHolder, this, 2));
        this.lazyThird = LazyFactory.create(new ServiceProvider(appComponent, scopeHolder, this, 7));
        this.lazyFourth = LazyFactory.create(new ServiceProvider(appComponent, scopeHolder, this, 8));
        this.lazyFifth = LazyFactory.create(new ServiceProvider(appComponent, scopeHolder, this, 6));
        this.lazySixth = LazyFactory.create(new ServiceProvider(appComponent, scopeHolder, this, 9));
        this.lazySeventh = LazyFactory.create(new ServiceProvider(appComponent, scopeHolder, this, 5));
        this.lazyEighth = LazyFactory.create(new ServiceProvider(appComponent, scopeHolder, this, 11));
        this.lazyNinth = LazyFactory.create(new ServiceProvider(appComponent, scopeHolder, this, 10));
        this.lazyTenth = LazyFactory.create(new ServiceProvider(appComponent, scopeHolder, this, 4));
        this.lazyEleventh = LazyFactory.create(new ServiceProvider(appComponent, scopeHolder, this, 3));
        this.lazyTwelfth = LazyFactory.create(new ServiceProvider(appComponent, scopeHolder, this, 0));
    }
}
