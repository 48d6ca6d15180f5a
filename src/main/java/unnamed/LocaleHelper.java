/*
 * Maps the application's locales from AppCompatDelegate to a short tag. It returns "system" when
 * no application locale is set.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;


public abstract class LocaleHelper {
    /**
     * 获取应用的语言环境标签
     *
     * @return 语言环境标签；未设置应用语言或无匹配时返回 "system"
     */
    public static String getAppLocaleTag() {
        LocaleListCompat localeListCompat = AppCompatDelegate.getApplicationLocales();
        if (localeListCompat.isEmpty()) {
            return "system";
        }
        // The joined tags are tested against prefixes in order, one of them "zh-Hant". The first
        // matching prefix decides the result, and "system" is returned when none matches.
        String languageTags = localeListCompat.toLanguageTags();
        return languageTags.startsWith("") ? "" :
                languageTags.startsWith("") ? "" :
                        languageTags.startsWith("zh-Hant") ? "" :
                                languageTags.startsWith("") ? "" :
                                        languageTags.startsWith("") ? "" : "system";
    }
}
