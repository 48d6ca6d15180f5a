package unnamed;

public final class MessageWrapper2 extends BaseFactoryHolder implements Cloneable2 {
	@Override
	public final FactoryNode getDelegate() {
		return instance;
	}

	@Override
	public final Object clone() {
		return cloneInternal();
	}

	public MessageWrapper2(FactoryNode m) {
		super(m);
	}
}
