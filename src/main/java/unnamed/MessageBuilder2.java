/*
 * Builder bound to a given default message instance that adds nothing to its superclass.
 */
package unnamed;

public final class MessageBuilder2 extends AbstractMessageBuilder {

    public MessageBuilder2(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
