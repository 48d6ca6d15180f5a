/*
 * Registers one shared default instance with ProtoMessageBase and answers dynamicMethod codes: 1
 * gives the byte 1, 4 a new empty item, 5 a builder over the default, 6 the default itself, any
 * other null.
 */
package unnamed;

/** One entry of the repeated field of ScanRecordMessage. */
public final class ScanRecordItem extends ProtoMessageBase {
    private static final ScanRecordItem DEFAULT_INSTANCE = new ScanRecordItem();

    static {
        registerDefaultInstance(ScanRecordItem.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ScanRecordItem();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
