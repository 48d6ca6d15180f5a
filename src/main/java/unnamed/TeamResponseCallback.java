package unnamed;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;

/** Ends a team response's sync step on the team screen: either way the screen is refreshed on its UI thread. */
public final class TeamResponseCallback implements ParseSyncManager.SyncCallback {
    public final TeamFragment fragment;

    public TeamResponseCallback(TeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        refresh();
    }

    @Override
    public final void onError(String error) {
        refresh();
    }

    public final void refresh() {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new DeferredTask2(this, (byte) 26));
        }
    }
}
