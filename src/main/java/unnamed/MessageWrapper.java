package unnamed;

public final class MessageWrapper extends MessageBuilderBase
{
	public MessageWrapper(final ProtoMessageBase protoMessageBase) {
		super(protoMessageBase);
	}
}
