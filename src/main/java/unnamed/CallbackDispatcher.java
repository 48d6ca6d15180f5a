/*
 * Routes TabLayout selection and reselection events to one of several targets, with the mode byte
 * fixed at construction choosing both the type the target must have and the action. Modes 0 to 2
 * cast the target to a specific activity and call into it. Any other mode treats the target as a
 * ViewPager and pages it to the selected tab. A target whose type does not match its mode fails
 * with a ClassCastException on the first event.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.ixmetec.hxhapp.BatchOperationActivity;
import cn.ixmetec.hxhapp.EventLogActivity;
import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;

import java.util.ArrayList;

public final class CallbackDispatcher implements TabLayout.OnTabSelectedListener {

    public final KeyEvent.Callback target;
    public final byte mode;

    public CallbackDispatcher(final KeyEvent.Callback target, final byte mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override public void onTabUnselected(final TabLayout.Tab tab) {}

    private final void onReselected() {}

    @Override public void onTabSelected(final TabLayout.Tab event) {
        switch (mode) {
            case 0: {
                final BatchOperationActivity self = (BatchOperationActivity) target;
                final int position = event.getPosition();
                final int newPosition = BatchOperationActivity.DEFAULT_MODE;
                self.filterProducts();
            } return;

            case 1: {
                final DateBarcodeManageActivity self = (DateBarcodeManageActivity) target;
                final ArrayList<String> pendingItems = self.pendingItems;
                // Selections that arrive while the activity is reloading are dropped. A tab index
                // outside pendingItems is ignored instead of throwing, so selecting tab 2 with two
                // pending items shows nothing.
                if (self.isReloading) return;
                final int index = event.getPosition();
                if (index < 0 || index >= pendingItems.size()) return;
                final String tab = pendingItems.get(index); self.showTab(tab);
            } return;

            case 2: {
                final EventLogActivity self = (EventLogActivity) target;
                if (self.tabSwitching) return;
                final int position = event.getPosition();
                // Only position 0 maps to "product"; every other position, for example 1 or 3,
                // selects "notification".
                final String itemType = position == 0 ? "product" : "notification";
                self.selectType(itemType);
            } return;

            default: ((ViewPager) target).setCurrentItem(event.getPosition()); return;
        }
    }

    /**
     * Reselecting refreshes instead of switching. Mode 1 refreshes the fragment in the container
     * only when it is a RecordsView. Mode 2 restarts loading unless a load is already running.
     * Mode 0, and any mode of 3 or above, does nothing.
     */
    @Override public void onTabReselected(final TabLayout.Tab tab) {
        switch (mode) {
            case 0: {
            } break;

            case 1: {
                final DateBarcodeManageActivity self = (DateBarcodeManageActivity) target;
                final Fragment frag = self.getSupportFragmentManager().findFragmentById(R.id.container);
                if (frag instanceof RecordsView) ((RecordsView) frag).refresh();
            } break;

            case 2: {
                final EventLogActivity self = (EventLogActivity) target;
                if (!self.loading) self.resetAndLoad();
            } return;
        }
    }
}
