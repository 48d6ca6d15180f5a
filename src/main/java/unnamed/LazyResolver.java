package unnamed;

/**
 * The quirks of one camera, worked out from its metadata and stream configurations on first use.
 */
public final class LazyResolver {
  public final CartItemContract repository;
  public final ResolverSource source;
  public final RuleFilter lazyValue;

  public LazyResolver(CartItemContract repository, ResolverSource source) {
    // Fails fast with NullPointerException when source is null; repository is not checked.
    source.getClass();
    this.repository = repository;
    this.source = source;
    TransactionRunnable runnable = new TransactionRunnable(this, (byte) 2);
    this.lazyValue = new RuleFilter(runnable);
  }

  public final ComponentRegistry resolve() {
    return (ComponentRegistry) lazyValue.getValue();
  }
}
