package unnamed;

/**
 * Edits go to instance. ensureMutable swaps in a fresh dynamicMethod(4) copy whenever it is immutable.
 */
public abstract class AbstractMessageBuilder implements Cloneable, MessageLiteOrBuilder {

    public final ProtoMessageBase defaultInstance;
    public ProtoMessageBase instance;

    public AbstractMessageBuilder(ProtoMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The constructor rejects a default instance that is still mutable.
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.instance = (ProtoMessageBase) defaultInstance.dynamicMethod(4, null);
    }

    @Override
    public final boolean isInitialized() {
        ProtoMessageBase gml = this.instance;
        return ProtoMessageBase.isInitialized(gml, false);
    }

    public final ProtoMessageBase build() {
        ProtoMessageBase result = buildPartial();
        // build throws UninitializedMessageException when the isInitialized(result, true) check fails. buildPartial skips that check.
        if (!ProtoMessageBase.isInitialized(result, true)) {
            UninitializedMessageException exc = new UninitializedMessageException();
            throw exc;
        }
        return result;
    }

    public ProtoMessageBase buildPartial() {
        // An immutable instance is returned as is. Otherwise it is made immutable first.
        boolean mutable = this.instance.isMutable();
        ProtoMessageBase built = this.instance;
        if (!mutable) {
            return built;
        }
        built.makeImmutable();
        return this.instance;
    }

    @Override
    public Object clone() {
        ProtoMessageBase proto = this.defaultInstance;
        // The new builder comes from m(5) and receives this builder's built instance.
        AbstractMessageBuilder builder = (AbstractMessageBuilder) proto.dynamicMethod(5, null);
        ProtoMessageBase copy = buildPartial();
        builder.instance = copy;
        return builder;
    }

    public ProtoMessageBase getDefaultInstanceForType() {
        return defaultInstance;
    }

    public ProtoMessageBase buildMessage() {
        return buildPartial();
    }

    public final void ensureMutable() {
        boolean mutable = this.instance.isMutable();
        if (!mutable) {
            makeMutableCopy();
        }
    }

    public void makeMutableCopy() {
        ProtoMessageBase proto = this.defaultInstance;
        ProtoMessageBase newInstance = (ProtoMessageBase) proto.dynamicMethod(4, null);
        ProtoMessageBase old = this.instance;
        ProtoMessageBase.mergeFrom(newInstance, old);
        this.instance = newInstance;
    }
}
