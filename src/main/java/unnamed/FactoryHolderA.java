/*
 * Proto builder whose getDefaultInstanceForType returns the inherited defaultInstance field, with
 * clone delegating to AbstractMessageBuilder.
 */
package unnamed;

public final class FactoryHolderA extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public FactoryHolderA(ProtoMessageBase baseFactory) {
        super(baseFactory);
    }

    @Override
    public final ProtoMessageBase getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return super.clone();
    }
}
