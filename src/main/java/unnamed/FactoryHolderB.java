/*
 * Proto builder identical in behaviour to its sibling holder: the inherited defaultInstance is
 * returned and clone is left to the superclass.
 */
package unnamed;

public final class FactoryHolderB extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public FactoryHolderB(ProtoMessageBase baseFactory) {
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
