package unnamed;

public final class OptionsMessage extends oz6 implements e37 {
    private static final OptionsMessage emptyRegistry;
    // Field names are resolved reflectively by the message schema
    private int zzd;
    private boolean zzf;
    private OptionsPayload zze;

    @Override
    public final Object m(int i, oz6 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new i47(emptyRegistry, "", new Object[]{"", "", ""});
            case 3:
                return new OptionsMessage();
            case 4:
                return new OptionsMessageBuilder(emptyRegistry);
            case 5:
                return emptyRegistry;
        }
    }

    static {
        OptionsMessage optionsMessage = new OptionsMessage();
        emptyRegistry = optionsMessage;
        oz6.h(OptionsMessage.class, optionsMessage);
    }
}
