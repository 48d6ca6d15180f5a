/*
 * Builder that passes the given message to AbstractMessageBuilder and adds nothing else.
 */
package unnamed;

public final class MessageWrapper extends AbstractMessageBuilder
{
	public MessageWrapper(final ProtoMessageBase protoMessageBase) {
		super(protoMessageBase);
	}
}
