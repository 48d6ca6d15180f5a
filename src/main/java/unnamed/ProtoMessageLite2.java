/*
 * Lite protobuf-style message whose behaviour lives in dynamicMethod, a switch on method minus 1.
 * It answers requests for the initialization flag, schema info, a new instance, a builder or the
 * shared default. The static block creates DEFAULT_INSTANCE and registers it with ProtoMessageBase
 * under this class. The ten list fields all start as the single ProtoArrayList.EMPTY list.
 */
package unnamed;

/**
 * Protobufクラス
 */
public final class ProtoMessageLite2 extends ProtoMessageBase {
    private int bitField0_;
    private int bitField1_;
    private int bitField2_;
    private boolean flagEnabled_;
    private TypeOneMessage typeEnumOne_;
    private TypeTwoMessage typeEnumTwo_;
    private TypeThreeMessage typeEnumThree_;
    private TypeFourMessage typeEnumFour_;
    /**
     * Starts at 2, a value the default branch never stores; that branch writes only 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    
    private ProtoList emptyListOne = ProtoArrayList.EMPTY;
    private ProtoList emptyListTwo = emptyListOne;
    private ProtoList emptyListThree = emptyListTwo;
    private ProtoList emptyListFour = emptyListThree;
    private ProtoList emptyListFive = emptyListFour;
    private ProtoList emptyListSix = emptyListFive;
    private ProtoList emptyListSeven = emptyListSix;
    private ProtoList emptyListEight = emptyListSeven;
    private ProtoList emptyListNine = emptyListEight;
    
    private String name_ = "";
    private String description_ = "";
    private ProtoList emptyListTen = emptyListNine;
    
    private static final ProtoMessageLite2 DEFAULT_INSTANCE;
    
    static {
        ProtoMessageLite2 defaultInstance = new ProtoMessageLite2();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ProtoMessageLite2.class, DEFAULT_INSTANCE);
    }
    
    public ProtoMessageLite2() {
        // Default constructor
    }
    
    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg0) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 2:
                Object[] objectsToInit = {
                        "", "", ListEntryOne.class, "", ListEntryTwo.class, "", ListEntryThree.class,
                        "", "", ListEntryFour.class, "", "", "", "", "",
                        ListEntryFive.class, "", "", "", "", "", "", "",
                        "", "", ProtoMessageLite.class
                };
                ProtoMessageLite2 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objectsToInit);
            case 3:
                return new ProtoMessageLite2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Method 2 also lands here because there is no case 1. A null arg0 stores 0 and
                // any other stores 1, and that value is what case 0 then returns.
                memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
        }
    }
}
