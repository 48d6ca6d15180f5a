/*
 * Answers the numbered requests of the base class for one item message, and shares one default
 * instance that is frozen when the class loads.
 */
package unnamed;

/** One entry of the repeated field of ProtoMessageOne2. */
public final class ProtoMessageOne2Item extends ProtoMessageBase {
    private static final ProtoMessageOne2Item DEFAULT_INSTANCE = new ProtoMessageOne2Item();

    static {
        registerDefaultInstance(ProtoMessageOne2Item.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                // isInitialized checks this byte against 1, so an item always counts as
                // initialized.
                return (byte) 1;
            case 4:
                return new ProtoMessageOne2Item();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
