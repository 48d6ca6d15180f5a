package unnamed;

public final class ClonableNode extends BaseFactoryHolder implements Cloneable2 {

    @Override
    public final FactoryNode getNode() {
        return node;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }
    public ClonableNode(FactoryNode a) {
        super(a);
    }
}
