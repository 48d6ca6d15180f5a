package unnamed;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import cn.ixmetec.hxhapp.R;

/** Applies the language chosen in the settings to the whole app; "follow system" clears the choice. */
public final class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        String tags;
        if (checkedId == R.id.radio_lang_zh_cn) {
            tags = "zh-CN";
        } else if (checkedId == R.id.radio_lang_zh_tw) {
            tags = "zh-TW";
        } else if (checkedId == R.id.radio_lang_english) {
            tags = "en";
        } else {
            tags = "";
        }
        AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.forLanguageTags(tags));
    }
}
