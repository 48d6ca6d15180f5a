/*
 * Drives SettingsActivity under Robolectric after opening it from MainActivity's settings menu
 * item. It checks what the radio groups and the notification switch leave behind: the default
 * choices, the saved quantity mode in appPrefs, and the expiry-check work in WorkManager. It also
 * checks that a theme written to the settings store beforehand is the one shown as checked.
 * openSettings is the shared entry; the overwrite test repeats its steps inline so it can keep the
 * MainActivity for saving a batch. The @After hook clears LegacyLoadCallback.instance after every
 * test.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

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

    /** The settings screen, opened from the main screen's menu. */
    private static SettingsActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu click does not start the activity for real; the intent it produced is taken
        // from the shadow and built into a SettingsActivity, so the settings screen gets exactly
        // what the menu sent.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void atFirstStartEachChoiceGroupShowsItsDefaultWhichCanBeChosenAgain() {
        SettingsActivity settings = openSettings();
        // Pairs of {radio group id, id of the button expected checked}; the loop looks up the
        // group by group[0] and compares its checked id with group[1].
        int[][] defaults = {{R.id.date_style_group, R.id.radio_combination}, {R.id.save_mode_group, R.id.radio_add},
                {R.id.import_mode_group, R.id.radio_add_import}, {R.id.match_mode_group, R.id.match_mode_fuzzy},
                {R.id.language_group, R.id.radio_lang_follow_system}};
        for (int[] group : defaults) {
            assertEquals(group[1], ((RadioGroup) settings.findViewById(group[0])).getCheckedRadioButtonId());
        }
        // Choosing overwrite first turns the following add click into a real change, so the stored
        // add below comes from that click.
        settings.findViewById(R.id.radio_overwrite).performClick();
        settings.findViewById(R.id.radio_add).performClick();
        // With null as the fallback, the assertion fails if the click stored nothing under
        // quantity_save_mode.
        assertEquals("add", settings.appPrefs.getString("quantity_save_mode", null));
    }

    @Test
    public void theNotificationSwitchTurnedOffCancelsTheExpiryCheck() throws Exception {
        SettingsActivity settings = openSettings();
        CompoundButton notifications = settings.findViewById(R.id.notification_switch);
        // The first click turns the switch on, which must enqueue the unique work named
        // expiring_notification_check.
        notifications.performClick();
        WorkManager work = WorkManager.getInstance(settings);
        // get() waits on the future of WorkInfo list; get(0) reads the first entry kept under that
        // unique name.
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("expiring_notification_check").get().get(0).getState());

        notifications.performClick();
        // true as the fallback means only a stored false under notifications_enabled in alarmPrefs
        // passes.
        assertFalse(settings.alarmPrefs.getBoolean("notifications_enabled", true));
        // The cancelled work is still listed under the same unique name, now in state CANCELLED,
        // so the same lookup sees it.
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosForUniqueWork("expiring_notification_check").get().get(0).getState());
    }

    @Test
    public void theOverwriteSaveModeReplacesTheQuantityOfABatchEnteredAgain() throws Exception {
        AppDatabase.INSTANCE = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent next = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        // In overwrite mode, saving a batch with the same barcode and dates again must replace its
        // quantity: the row inserted below has 3 and the form saves 2, so the expected result is
        // one row holding 2.
        settings.findViewById(R.id.radio_overwrite).performClick();

        // The insert goes through offMain so the database call is not made on the test's main
        // thread; this milk batch expires 2025-01-31 with quantity 3.
        BatchListEditTest.offMain(() -> AppDatabase.getInstance(main).productDao().insertEntity(
                new InventoryItem("6901234567892", "Milk", "2025-01-01", 30, "天", "2025-01-31", "可退", 3, "", "其他")));
        BatchEntryTest.saveMilkOnTheForm(main, "2");

        // The save runs in the background; reading rows before main.importing drops could see the
        // old row.
        BatchListEditTest.idleUntil(() -> !main.importing);
        List rows = BatchEntryTest.allBatches(main);
        // One row rather than two shows the save matched the existing batch; 2 rather than 3 shows
        // it replaced the quantity.
        assertEquals(1, rows.size());
        assertEquals(2, ((InventoryItem) rows.get(0)).getQuantity());
    }

    @Test
    public void theStoredThemeIsCheckedWhenTheSettingsOpen() {
        LegacyLoadCallback.instance = null;
        ((SharedPreferences) LegacyLoadCallback.getInstance(RuntimeEnvironment.getApplication()).prefs).edit().putString("theme_mode", "dark").commit();
        // The theme is committed before the activity is built, so its setup already reads dark; no
        // main screen is needed to check one radio button.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(R.id.radio_theme_dark, ((RadioGroup) settings.findViewById(R.id.theme_mode_group)).getCheckedRadioButtonId());
    }
}
