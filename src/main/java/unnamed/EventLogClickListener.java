/*
 * Routes a click to one of four EventLogActivity actions fixed at construction: 0 finishes the
 * activity, 1 loads the next page, 2 runs a search, and any other value resets and reloads.
 */
package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.EventLogActivity;

public final class EventLogClickListener implements View.OnClickListener {
    public final byte actionType;
    public final EventLogActivity activity;

    public EventLogClickListener(final EventLogActivity activity, final byte actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (actionType) {
            case 0 -> { String[] operationFilters = EventLogActivity.OPERATION_FILTERS; activity.finish(); }
            // Does nothing while a load is in progress, so repeated clicks cannot advance page
            // twice; page is incremented before loadLogs(false) is called.
            case 1 -> { String[] operationFilters = EventLogActivity.OPERATION_FILTERS; if (!activity.loading) { activity.page++; activity.loadLogs(false); } }
            case 2 -> { String[] operationFilters = EventLogActivity.OPERATION_FILTERS; activity.onSearch(); }
            default -> { String[] operationFilters = EventLogActivity.OPERATION_FILTERS; activity.resetAndLoad(); }
        }
    }
}
