package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.sqlite.SQLiteConnection;

import com.google.android.material.navigation.NavigationBarView;

import cn.ixmetec.hxhcheck.AppDatabase;
import cn.ixmetec.hxhcheck.MainActivityWithNav;

/**
 * Listeners of the check main screen: kind 0 switches destination on a bottom navigation tap,
 * kind 1 lifts the bottom navigation above the system navigation bar, kind 2 receives the
 * snapshot task's result, kind 3 is the one-time duplicate barcode repair (one catalog row is kept
 * per barcode, the first stored) and kind 4 records that the repair is done.
 */
public final class MainListener implements NavigationBarView.OnItemSelectedListener, OnApplyWindowInsetsListener, Function2, SuccessListener {
    public final MainActivityWithNav activity;
    public final byte kind;

    public MainListener(MainActivityWithNav activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return this.activity.showDestination(item.getItemId());
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        this.activity.extraBottomMargin = bars.bottom;
        this.activity.updateBottomMargins();
        return insets;
    }

    @Override
    public final Object call() {
        return DbTransactions.run(AppDatabase.getInstance(this.activity), false, true, connection -> {
            OpenHelperImpl.execSQL((SQLiteConnection) connection, "DELETE FROM products WHERE id NOT IN (SELECT MIN(id) FROM products GROUP BY barcode)");
            return null;
        });
    }

    @Override
    public final void onSuccess(Object result) {
        if (this.kind == 4) {
            CheckSettingsMigration.getMigratedPreferences(this.activity).edit().putBoolean("duplicate_barcode_repair_done", true).apply();
        }
    }
}
