package unnamed;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;

/**
 * Shows a team data push on the team tab: progress in the loading dialog, then the dialog closes
 * with the outcome as a message and the member list reloads.
 */
public final class SyncProgressAdapter implements ParseSyncManager.SyncProgressCallback {
    public final TeamFragment fragment;

    public SyncProgressAdapter(TeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int current, int total, String message) {
        String text = (message == null ? "" : message) + " (" + current + "/" + total + ")";
        fragment.handler.post(() -> fragment.updateSyncText(text));
    }

    @Override
    public void onSuccess() {
        fragment.dismissProgress();
        fragment.showMessageOnUi("数据推送完成");
        fragment.loadMembers();
    }

    @Override
    public void onError(String error) {
        fragment.dismissProgress();
        fragment.showMessageOnUi(error);
    }
}
