/*
 * Message builder bound to a default instance. It reports that instance as its default and makes
 * clone public by delegating to the superclass.
 */
package unnamed;

public final class ClonableNode extends AbstractMessageBuilder implements MessageLiteOrBuilder {

    @Override
    public final ProtoMessageBase getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return super.clone();
    }
    public ClonableNode(ProtoMessageBase a) {
        super(a);
    }
}
