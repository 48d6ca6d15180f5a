/*
 * Same pattern as the other nested message: a default instance registered at class load, plus
 * dynamicMethod over numbered codes.
 */
package unnamed;

/** The lite message nested in SettingsMessage5. */
public final class NestedMessageA extends ProtoMessageBase {
    private static final NestedMessageA DEFAULT_INSTANCE = new NestedMessageA();

    static {
        registerDefaultInstance(NestedMessageA.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 1 returns the byte 1, 4 a new NestedMessageA, 5 a builder wrapping the default and
        // 6 the default itself; other codes return null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new NestedMessageA();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
