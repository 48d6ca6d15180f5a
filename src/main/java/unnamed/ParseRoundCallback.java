package unnamed;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;

public final class ParseRoundCallback implements ParseSyncManager.RoundStatusCallback {
    public final String tag;

    public final Runnable callback;

    public final String name;

    public final CancelAction extra;

    public final TeamFragment fragment;

    public ParseRoundCallback(TeamFragment fragment, String str, Runnable runnable, String str2, CancelAction cancelAction) {
        this.tag = str;
        this.callback = runnable;
        this.name = str2;
        this.extra = cancelAction;
        this.fragment = fragment;
    }

    /**
     * When getActivity() returns null the round result is dropped and nothing runs. Otherwise the work is
     * posted with runOnUiThread.
     */
    @Override
    // cn.ixmetec.hxhapp.parse.ParseSyncManager.RoundStatusCallback
    public final void onResult(final long j) {
        androidx.fragment.app.Fragment bVar = this.fragment;
        if (bVar.getActivity() == null) {
            return;
        }
        bVar.getActivity().runOnUiThread(new RoundResultTask(this, this.tag, j, this.callback, this.name, this.extra, (byte) 1));
    }

    /**
     * Same rule as onResult: the error is ignored when getActivity() returns null; otherwise only the
     * callback is posted.
     */
    @Override
    // cn.ixmetec.hxhapp.parse.ParseSyncManager.RoundStatusCallback
    public final void onError(String str) {
        androidx.fragment.app.Fragment bVar = this.fragment;
        if (bVar.getActivity() == null) {
            return;
        }
        bVar.getActivity().runOnUiThread(new DeferredRunnable(this, this.callback, (byte) 29));
    }
}
