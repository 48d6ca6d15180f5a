package unnamed;

public final class CloneableWrapper3 extends BaseFactoryHolder implements Cloneable2 {
    public CloneableWrapper3(FactoryNode delegate) {
        super(delegate);
    }

    @Override
    public final FactoryNode getNode() {
        return node;
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
