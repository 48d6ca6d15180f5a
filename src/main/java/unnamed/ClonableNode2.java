package unnamed;

public final class ClonableNode2 extends BaseFactoryHolder implements Cloneable2 {
  @Override
  public final FactoryNode getNode() {
    return node;
  }

  /**
   * Returns the result of copy(); Object.clone is never called.
   */
  @Override
  public final Object clone() {
    return copy();
  }

  public ClonableNode2(FactoryNode node) {
    super(node);
  }
}
