/*
 * Keeps one shared default instance, registered with the base class when the class loads, and
 * answers dynamicMethod by number: 1 returns byte 1, 4 a new empty instance, 5 a builder seeded
 * with the default, 6 the default itself, any other null.
 */
package unnamed;

/** One element of the repeated element field of ProtoMessageWithFlags. */
public final class ElementMessage extends ProtoMessageBase {
    private static final ElementMessage DEFAULT_INSTANCE = new ElementMessage();

    static {
        registerDefaultInstance(ElementMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ElementMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
