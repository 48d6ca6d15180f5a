package unnamed;

public final class FactoryHolderB extends BaseFactoryHolder implements Cloneable2 {
    public FactoryHolderB(FactoryNode baseFactory) {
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
