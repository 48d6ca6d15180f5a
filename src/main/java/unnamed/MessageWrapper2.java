/*
 * Builder for a ProtoMessageBase that returns the shared default instance held by its base class
 * and clones through that base class.
 */
package unnamed;

public final class MessageWrapper2 extends AbstractMessageBuilder implements MessageLiteOrBuilder {
	@Override
	public final ProtoMessageBase getDefaultInstanceForType() {
		return defaultInstance;
	}

	@Override
	public final Object clone() {
		return super.clone();
	}

	public MessageWrapper2(ProtoMessageBase m) {
		super(m);
	}
}
