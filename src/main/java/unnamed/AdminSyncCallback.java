package unnamed;

import android.util.Log;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;

/**
 * Ends an admin's full team sync on the team screen: the outcome is logged and the screen is
 * refreshed on its UI thread.
 */
public final class AdminSyncCallback implements ParseSyncManager.SyncCallback {
    public final TeamFragment fragment;

    public AdminSyncCallback(TeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        refresh();
    }

    @Override
    public final void onError(String error) {
        Log.w("TeamFragment", "管理员同步未完成: " + error);
        refresh();
    }

    public final void refresh() {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new DeferredTask2(this, (byte) 27));
        }
    }
}
