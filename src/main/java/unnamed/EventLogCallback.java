/*
 * Receives the outcome of an event-log request and sends it back to the EventLogActivity only when
 * that request is still current. The index captured at creation is checked with isStale when a
 * result or error arrives. If it is stale, the callback does nothing at all. Otherwise it clears
 * the activity's loading flag and then passes on the response map or shows the error message.
 */
package unnamed;

import cn.ixmetec.hxhapp.EventLogActivity;

import java.util.Map;

public final class EventLogCallback implements MapCallback {
    public final EventLogActivity activity;
    public final int index;
    public final boolean forceRefresh;
    /**
     * Both switch branches in each method run the same steps, so no value of kind changes the
     * behaviour.
     */
    public final byte kind;

    public EventLogCallback(EventLogActivity activity, int index, boolean forceRefresh, byte kind) {
        this.kind = kind;
        this.index = index;
        this.forceRefresh = forceRefresh;
        this.activity = activity;
    }

    @Override
    public final void onResult(Map map) {
        byte kind = this.kind;
        boolean forceRefresh = this.forceRefresh;
        int index = this.index;
        EventLogActivity activity = this.activity;
        switch (kind) {
            case 0: {
                String[] operationFilters = EventLogActivity.OPERATION_FILTERS;
                // When isStale reports true, the response is dropped and loading is left as it is.
                if (!activity.isStale(index)) {
                    // The loading flag is reset only for a current request, and before the
                    // response is handled.
                    activity.loading = false;
                    // forceRefresh is the value captured when the callback was built and is passed
                    // through unchanged.
                    activity.handleLogResponse(map, forceRefresh);
                    return;
                } else {
                    return;
                }
            }
            default: {
                String[] operationFilters = EventLogActivity.OPERATION_FILTERS;
                if (!activity.isStale(index)) {
                    activity.loading = false;
                    activity.handleLogResponse(map, forceRefresh);
                    return;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public final void onError(String error) {
        byte kind = this.kind;
        int index = this.index;
        EventLogActivity activity = this.activity;
        switch (kind) {
            case 0: {
                String[] operationFilters = EventLogActivity.OPERATION_FILTERS;
                if (!activity.isStale(index)) {
                    // As with results, the loading flag is cleared only when the failure belongs
                    // to a current request.
                    activity.loading = false;
                    activity.showError(error);
                    return;
                } else {
                    return;
                }
            }
            default: {
                String[] operationFilters = EventLogActivity.OPERATION_FILTERS;
                if (!activity.isStale(index)) {
                    activity.loading = false;
                    activity.showError(error);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
