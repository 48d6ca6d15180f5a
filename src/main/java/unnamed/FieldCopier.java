package unnamed;

/** Copies between messages what their schemas leave to shared code. */
public final class FieldCopier {
    private FieldCopier() {
    }

    /** Adds the unknown fields of other to those of message. */
    public static void mergeUnknownFields(UnknownFieldUtil fields, Object message, Object other) {
        UnknownFieldSet from = ((ProtoMessageBase) other).unknownFields;
        if (from.count == 0) {
            return;
        }
        UnknownFieldSet to = UnknownFieldUtil.getMutableUnknownFields(message);
        for (int i = 0; i < from.count; i++) {
            to.storeField(from.tags[i], from.objects[i]);
        }
    }
}
