/*
 * Schema that works on each message's unknown-field set. It compares, hashes and sizes messages
 * from that set, merges one message's set into another, and creates new instances from a lazy
 * default.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

public final class UnknownFieldsSchema implements Schema {
    public final UnknownFieldUtil fieldSet;
    public final ExtensionSchemaBase extensionSchema;
    public final LazyDefault defaultInstance;

    public UnknownFieldsSchema(UnknownFieldUtil fieldSet, ExtensionSchemaBase extensionSchema, LazyDefault defaultInstance) {
        this.fieldSet = fieldSet;
        // getClass() serves as a null check, so a null extension schema fails at construction.
        extensionSchema.getClass();
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final boolean isInitialized(Object message) {
        this.extensionSchema.getClass();
        StringFormatter.consume(message);
        throw null;
    }

    @Override
    public final void mergeFrom(Object message, ProtoFieldReader builder, ExtensionRegistryLite registry) {
        this.fieldSet.getClass();
        UnknownFieldUtil.getMutableUnknownFields(message);
        this.extensionSchema.getClass();
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void mergeFromBytes(Object message, byte[] data, int offset, int limit, ParserOptions registry) {
        ProtoMessageBase generatedMessage = (ProtoMessageBase) message;
        // A message still sharing the common empty default set is given its own fresh set first,
        // so the shared default is never written through this message.
        if (generatedMessage.unknownFields == UnknownFieldSet.DEFAULT_INSTANCE) {
            generatedMessage.unknownFields = UnknownFieldSet.newInstance();
        }
        throw ExceptionFactory.unexpectedValue(generatedMessage);
    }

    @Override
    public final void copyFields(Object message, Object messageToCopy) {
        FieldCopier.mergeUnknownFields(this.fieldSet, message, messageToCopy);
    }

    @Override
    public final int hashCodeOf(ProtoMessageBase generatedMessageLite) {
        this.fieldSet.getClass();
        // Hash and equality depend only on the unknown-field sets, so two messages with equal sets
        // hash and compare equal regardless of other state.
        return generatedMessageLite.unknownFields.hashCode();
    }

    @Override
    public final void makeImmutable(Object message) {
        this.fieldSet.getClass();
        ((ProtoMessageBase) message).unknownFields.mutable = false;
        this.extensionSchema.getClass();
        StringFormatter.consume(message);
        throw null;
    }

    @Override
    public final void writeTo(Object message, MultiTypeHolder writer) {
        this.extensionSchema.getClass();
        StringFormatter.consume(message);
        throw null;
    }

    @Override
    public final boolean isEqual(ProtoMessageBase generatedMessageLite, ProtoMessageBase generatedMessageLite2) {
        this.fieldSet.getClass();
        if (!generatedMessageLite.unknownFields.equals(generatedMessageLite2.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getSerializedSize(ProtoMessageBase generatedMessageLite) {
        this.fieldSet.getClass();
        UnknownFieldSet unknownFieldSetLite = generatedMessageLite.unknownFields;
        // -1 marks an unset cache, and any other value is returned as stored.
        int i = unknownFieldSetLite.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int code = 0;
        for (int i2 = 0; i2 < unknownFieldSetLite.count; i2++) {
            int tag = unknownFieldSetLite.tags[i2];
            // The field number is the tag shifted right by 3, dropping the wire-type bits; tag 26
            // gives field 3.
            int number = tag >>> 3;
            ByteString2 value = (ByteString2) unknownFieldSetLite.objects[i2];
            // Each entry is sized as a message-set item: two field-1 tags for group start and end,
            // a field-2 tag with the field number as uint32, and the bytes as length-delimited
            // field 3. For field 3 holding 5 bytes this gives 2 + 1 + 1 + (1 + 1 + 5) = 11.
            code += (CodedSizes.computeTagSize(1) * 2) + CodedSizes.computeTagSize(2) + CodedSizes.computeUInt32SizeNoTag(number) + CodedSizes.computeBytesSize(3, value);
        }
        unknownFieldSetLite.memoizedSerializedSize = code;
        return code;
    }

    @Override
    public final Object newInstance() {
        LazyDefault extension = this.defaultInstance;
        // A default that is itself a message creates its mutable instance directly, and any other
        // default goes through a new builder and returns its partial build.
        if (extension instanceof ProtoMessageBase) {
            return ((ProtoMessageBase) extension).newMutableInstance();
        }
        return extension.newBuilderForType().buildPartial();
    }
}
