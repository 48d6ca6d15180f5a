package unnamed;

public abstract class ProtoDescriptors {
    public static final ol6 defaultInfo;

    static {
        FieldType2 keyType = FieldType2.STRING;
        FieldType2 valueType = FieldType2.MESSAGE;
        DefaultInstanceFactory defaultValue = DefaultInstanceFactory.getDefaultInstance();
        defaultInfo = new ol6(keyType, "", valueType, defaultValue);
    }
}
