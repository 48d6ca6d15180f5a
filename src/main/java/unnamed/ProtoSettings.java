/*
 * Protocol-buffer style message with a list, a string, a float and an int field, backed by one
 * shared default instance. The static block registers that instance with `ProtoMessageBase`, and
 * `dynamicMethod` answers the base class's numbered requests with the default instance, a builder,
 * a fresh message or message info.
 */
package unnamed;

public final class ProtoSettings
extends ProtoMessageBase {
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private ProtoList items;
    private String label;
    private float ratio;
    private int version;

    static {
        // `DEFAULT_INSTANCE` is initialised before this block because static initialisers run in
        // source order, so a non-null instance is registered.
        ProtoMessageBase.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    public ProtoSettings() {
        // Starting with the shared empty list and an empty label keeps both reference fields
        // non-null on every new message.
        this.items = ProtoArrayList.EMPTY;
        this.label = "";
    }

    @Override
    public final Object dynamicMethod(int methodId, ProtoMessageBase arg) {
        // Cases are offset by one: `methodId` 1 gives the byte 1, 3 gives message info, 4 a new
        // `ProtoSettings`, 5 a builder around the default instance, 6 the default instance itself;
        // 2 and any other id reach `default` and return null.
        switch (methodId - 1) {
            default: {
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoSettings();
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
