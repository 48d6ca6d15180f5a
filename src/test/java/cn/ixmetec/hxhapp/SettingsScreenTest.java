package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.InventoryItem;
import unnamed.LegacyLoadCallback;

/** The settings screen opened from the main screen's menu, and what the other screens do with its choices. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /** The settings store is a process-wide singleton that HXHApplication reads the theme from; no stored theme outlives its test. */
    @After
    public void forgetTheSettingsStore() {
        LegacyLoadCallback.instance = null;
    }

    @Test
    public void theOverwriteSaveModeReplacesTheQuantityOfABatchEnteredAgain() throws Exception {
        AppDatabase.INSTANCE = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent next = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        settings.findViewById(R.id.radio_overwrite).performClick();

        BatchListEditTest.offMain(() -> AppDatabase.getInstance(main).productDao().insertEntity(
                new InventoryItem("6901234567892", "Milk", "2025-01-01", 30, "天", "2025-01-31", "可退", 3, "", "其他")));
        BatchEntryTest.saveMilkOnTheForm(main, "2");

        BatchListEditTest.idleUntil(() -> !main.importing);
        List rows = BatchEntryTest.allBatches(main);
        assertEquals(1, rows.size());
        assertEquals(2, ((InventoryItem) rows.get(0)).getQuantity());
    }

    @Test
    public void theStoredThemeIsCheckedWhenTheSettingsOpen() {
        LegacyLoadCallback.instance = null;
        ((SharedPreferences) LegacyLoadCallback.getInstance(RuntimeEnvironment.getApplication()).prefs).edit().putString("theme_mode", "dark").commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(R.id.radio_theme_dark, ((RadioGroup) settings.findViewById(R.id.theme_mode_group)).getCheckedRadioButtonId());
    }
}
