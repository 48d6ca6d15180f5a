package unnamed;

import android.util.Log;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;

/**
 * Ends a team sync that reported through a SyncProgressForwarder: the outcome is logged and the
 * team screen is refreshed on its UI thread.
 */
public final class ErrorCallback implements ParseSyncManager.SyncCallback {
    public final SyncProgressForwarder source;

    public ErrorCallback(SyncProgressForwarder source) {
        this.source = source;
    }

    @Override
    public final void onSuccess() {
        refresh();
    }

    @Override
    public final void onError(String error) {
        Log.w("TeamFragment", "同步后续处理未完成: " + error);
        refresh();
    }

    public final void refresh() {
        if (source.host.getActivity() != null) {
            source.host.getActivity().runOnUiThread(new DeferredTask2(this, (byte) 25));
        }
    }
}
