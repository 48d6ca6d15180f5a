/*
 * A lite message type with three private fields and a default instance that is registered at class
 * load. dynamicMethod answers numbered requests from the message runtime with the initialized
 * flag, schema info, a new instance, a builder or the shared default.
 */
package unnamed;

public final class OptionsMessage extends ProtoMessageBase implements MessageLiteOrBuilder {
    private static final OptionsMessage emptyRegistry;
    // Field names are resolved reflectively by the message schema
    private int zzd;
    private boolean zzf;
    private OptionsPayload zze;

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase message) {
        // The argument is shifted down by one. For example, 1 returns byte 1, 3 returns the schema
        // info, 4 a new message, 5 a builder and 6 the default instance, while 2 and unknown
        // values return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo2(emptyRegistry, "", new Object[]{"", "", ""});
            case 3:
                return new OptionsMessage();
            case 4:
                return new MessageBuilder(emptyRegistry);
            case 5:
                return emptyRegistry;
        }
    }

    static {
        // Registering at class load ensures that a lookup by class finds the default instance
        // before any message is built.
        OptionsMessage optionsMessage = new OptionsMessage();
        emptyRegistry = optionsMessage;
        ProtoMessageBase.registerDefaultInstance(OptionsMessage.class, optionsMessage);
    }
}
