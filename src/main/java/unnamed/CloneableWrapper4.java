/*
 * Wraps a FactoryNode descriptor held by the base class. clone returns the base class's
 * duplicate() and does not use Object.clone.
 */
package unnamed;

public final
class CloneableWrapper4 extends
        BaseFactoryHolder implements Cloneable2 {

    @Override
    public final
    FactoryNode getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public CloneableWrapper4(FactoryNode FactoryNode) {
        super(FactoryNode);
    }
}
