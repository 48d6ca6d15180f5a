package unnamed;

public abstract
class ExtensionDescriptors {
    public static final
    MessageInfo INFO = new MessageInfo(
            FieldType2.INT32, 0, FieldType2.MESSAGE, FloatMessage.getDefaultInstance());
}
