/*
 * A message builder that reports the inherited defaultInstance as its default instance and makes
 * the superclass clone public.
 */
package unnamed;

public final class CloneableWrapper2 extends AbstractMessageBuilder implements MessageLiteOrBuilder {
	public CloneableWrapper2(ProtoMessageBase factoryNode) {
		super(factoryNode);
	}

	@Override
	public final ProtoMessageBase getDefaultInstanceForType() {
		return defaultInstance;
	}

	@Override
	public final Object clone() { return super.clone(); }
}
