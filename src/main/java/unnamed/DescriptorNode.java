package unnamed;

public final class DescriptorNode extends BaseFactoryHolder implements Cloneable2 {
    @Override
    public final FactoryNode getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }

    public DescriptorNode(FactoryNode descriptor) {
        super(descriptor);
    }
}
