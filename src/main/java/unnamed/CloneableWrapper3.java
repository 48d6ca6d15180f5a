/*
 * A builder over a ProtoMessageBase. It reports the inherited defaultInstance field as its default
 * instance and leaves cloning entirely to the superclass.
 */
package unnamed;

public final class CloneableWrapper3 extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public CloneableWrapper3(ProtoMessageBase delegate) {
        super(delegate);
    }

    @Override
    public final ProtoMessageBase getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return super.clone();
    }
}
