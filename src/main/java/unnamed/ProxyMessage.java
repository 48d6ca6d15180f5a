package unnamed;

public final class ProxyMessage extends BaseFactoryHolder implements Cloneable2 {

  public ProxyMessage(FactoryNode delegate) {
    super(delegate);
  }

  @Override
  public FactoryNode getDelegate() {
    return delegate;
  }

  @Override
  public Object clone() {
    return duplicate();
  }
}
