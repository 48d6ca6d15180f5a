package unnamed;

/**
 * The clone comes from copy() in the base holder, not from Object.clone().
 */
public final class CloneableWrapper2 extends BaseFactoryHolder implements Cloneable2 {
	public CloneableWrapper2(FactoryNode factoryNode) {
		super(factoryNode);
	}

	@Override
	public final FactoryNode getNode() {
		return node;
	}

	@Override
	public final Object clone() { return copy(); }
}
