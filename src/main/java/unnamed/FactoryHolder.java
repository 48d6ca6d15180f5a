package unnamed;

public final class FactoryHolder extends BaseFactoryHolder implements Cloneable2 {
  @Override
  public Object clone() {
    // Delegates to duplicate() instead of the field copy Object.clone would make.
    return duplicate();
  }

    @Override
    public FactoryNode getNode() {
        return node;
    }

    public FactoryHolder(FactoryNode factory) {
    super(factory);
  }
}
