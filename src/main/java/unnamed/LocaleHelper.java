package unnamed;

import android.os.Build;
import android.os.LocaleList;

public abstract class LocaleHelper {
    /**
     * 获取应用的语言环境标签
     *
     * @return 语言环境标签；未设置应用语言或无匹配时返回 "system"
     */
    public static String getAppLocaleTag() {
        LocaleListCompat localeListCompat;
        if (Build.VERSION.SDK_INT >= 33) {
            Object localeManager = AppLocaleManager.getLocaleManager();
            if (localeManager != null) {
                LocaleList localeList = LocaleApiHelper.getApplicationLocales(localeManager);
                localeListCompat = new LocaleListCompat(new LocaleListWrapper(localeList));
            } else {
                localeListCompat = LocaleListCompat.EMPTY;
            }
        } else {
            localeListCompat = AppLocaleManager.requestedLocales;
            if (localeListCompat == null) {
                localeListCompat = LocaleListCompat.EMPTY;
            }
        }
        if (localeListCompat == null || localeListCompat.wrapper.localeList.isEmpty()) {
            return "system";
        }
        String languageTags = localeListCompat.wrapper.localeList.toLanguageTags();
        return languageTags.startsWith("") ? "" :
                languageTags.startsWith("") ? "" :
                        languageTags.startsWith("zh-Hant") ? "" :
                                languageTags.startsWith("") ? "" :
                                        languageTags.startsWith("") ? "" : "system";
    }
}
