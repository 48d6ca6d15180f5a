package unnamed;

public final class FactoryHolderA extends BaseFactoryHolder implements Cloneable2 {
    public FactoryHolderA(FactoryNode baseFactory) {
        super(baseFactory);
    }

    @Override
    public final FactoryNode getFactory() {
        return this.factory;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }
}
