package unnamed;

/** Logged facts about the SDK: the language option it runs with. */
public final class SdkInfo {
    public final Object languageOption;

    public SdkInfo(Object languageOption) {
        this.languageOption = languageOption;
    }
}
