/*
 * Builder over a ProtoMessageBase: the constructor hands the descriptor to AbstractMessageBuilder,
 * and getDefaultInstanceForType returns the inherited defaultInstance.
 */
package unnamed;

public final class DescriptorNode extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    @Override
    public final ProtoMessageBase getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return super.clone();
    }

    public DescriptorNode(ProtoMessageBase descriptor) {
        super(descriptor);
    }
}
