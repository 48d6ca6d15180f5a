package cn.ixmetec.hxhcheck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.ixmetec.hxhapp.BatchListEditTest;

import unnamed.BarcodeEntryFragment;
import unnamed.CheckSettingsMigration;

/** The check screens from their splash: a counted barcode is saved and listed under the entry form. */
@RunWith(RobolectricTestRunner.class)
public class CheckAppTest {

    @Test
    public void aCountedBarcodeIsSavedAndListed() throws Exception {
        AppDatabase.INSTANCE = null;
        CheckSettingsMigration.getMigratedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("check_isFirstRun", false).commit();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(550, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivityWithNav.class.getName(), next.getComponent().getClassName());

        MainActivityWithNav main = Robolectric.buildActivity(MainActivityWithNav.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        BarcodeEntryFragment entry = (BarcodeEntryFragment) main.getSupportFragmentManager().findFragmentByTag("destination_scan");
        entry.barcodeInput.setText("6901234567892");
        BatchListEditTest.idleUntil(() -> entry.manualInputPanel.getVisibility() == View.VISIBLE);
        entry.nameInput.setText("Milk");
        entry.amountInput.setText("4");
        entry.confirmButton.performClick();
        BatchListEditTest.idleUntil(() -> entry.historyAdapter.getItemCount() == 1);

        RecyclerView history = entry.getView().findViewById(R.id.recyclerView);
        BatchListEditTest.layOut(history);
        assertEquals(1, history.getChildCount());
        assertEquals("Milk", ((TextView) history.getChildAt(0).findViewById(R.id.secondary_text)).getText().toString());
        assertEquals("", entry.barcodeInput.getText().toString());
    }
}
