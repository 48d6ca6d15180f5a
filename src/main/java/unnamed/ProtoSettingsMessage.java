/*
 * Settings message with lists, a title, themes and extras, backed by one DEFAULT_INSTANCE
 * registered with ProtoMessageBase at class load; dynamicMethod answers requests by code and also
 * stores a memoized byte flag taken from its argument.
 */
package unnamed;

@SuppressWarnings("all")
public final class ProtoSettingsMessage extends ProtoMessageBase {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE = new ProtoSettingsMessage();
    private int bitField0;
    private ProtoList colorScheme;
    private String title;
    private ProtoList entries;
    private UnknownValue layoutHint;
    private boolean enabled;
    private float scale;
    private ThemeMessage primaryTheme;
    private ThemeMessage secondaryTheme;
    private ThemeMessage headerTheme;
    private ThemeMessage footerTheme;
    private int sourceId;
    private ProtoMessage6 extras;
    private byte memoizedIsInitialized;

    public ProtoSettingsMessage() {
        // 2 is the starting flag; dynamicMethod later overwrites it with 0 or 1 and returns it for
        // request 1.
        this.memoizedIsInitialized = 2;
        // Lists start as the shared ProtoArrayList.EMPTY and title as an empty string rather than
        // null.
        this.colorScheme = ProtoArrayList.EMPTY;
        this.title = "";
        this.entries = ProtoArrayList.EMPTY;
        this.enabled = true;
    }

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoSettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        Object dbUpdate;
        // Requests 1, 3, 4, 5 and 6 map to cases 0, 2, 3, 4 and 5; request 2 and any unlisted code
        // reach default.
        switch(method - 1) {
            case 0:
                dbUpdate = this.memoizedIsInitialized;
                return dbUpdate;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", SettingsItem.class, ""};
                String info = "";
                dbUpdate = new RawMessageInfo2(DEFAULT_INSTANCE, info, objects);
                return dbUpdate;
            case 3:
                dbUpdate = new ProtoSettingsMessage();
                return dbUpdate;
            case 4:
                dbUpdate = new MessageBuilder2(DEFAULT_INSTANCE);
                return dbUpdate;
            case 5:
                dbUpdate = DEFAULT_INSTANCE;
                return dbUpdate;
            default:
                // A null argument stores 0 and any other stores 1; this branch itself returns
                // null.
                if (arg == null) {
                    this.memoizedIsInitialized = 0;
                } else {
                    this.memoizedIsInitialized = 1;
                }

                return null;
        }
    }
}
