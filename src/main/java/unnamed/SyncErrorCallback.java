/*
 * Serves two uses, chosen by constructor. Built with a TeamFragment, it is a sync callback: both
 * success and error end in refresh, which posts a DeferredTask2 of kind 28 to the fragment's
 * activity on its UI thread, and an error is logged first. Built with the quick actions screen, an
 * error and a context, it is a Runnable whose run shows that error in a long toast. Each
 * constructor sets the other use's fields to null, so only the methods of the chosen use should be
 * called.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;
import cn.ixmetec.hxhapp.parse.SessionManager;

/**
 * Ends a member's team sync on the team screen (refreshed on its UI thread), or, built with an
 * error, shows a failed catalog upload of the quick actions screen.
 */
public final class SyncErrorCallback implements ParseSyncManager.SyncCallback, Runnable {
    public final byte kind;
    public final TeamFragment fragment;
    public final QuickActionsFragment quickActions;
    public final Exception error;
    public final Context context;

    public SyncErrorCallback(TeamFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
        this.quickActions = null;
        this.error = null;
        this.context = null;
    }

    public SyncErrorCallback(QuickActionsFragment quickActions, Exception error, Context context, byte kind) {
        this.kind = kind;
        this.fragment = null;
        this.quickActions = quickActions;
        this.error = error;
        this.context = context;
    }

    @Override
    public final void onSuccess() {
        refresh();
    }

    @Override
    public final void onError(String message) {
        // An error still refreshes the screen, so the team view is redrawn whether or not the
        // member sync finished.
        Log.w("TeamFragment", "成员同步未完成: " + message);
        refresh();
    }

    public final void refresh() {
        // getActivity returns null once the fragment is detached, and the refresh is then dropped
        // instead of posted.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new DeferredTask2(this, (byte) 28));
        }
    }

    @Override
    public final void run() {
        // The text comes from SessionManager.getUserFriendlyError for the stored error. The same
        // context is used both to build that text and to show the toast.
        Toast.makeText(context, SessionManager.getUserFriendlyError(error, context), Toast.LENGTH_LONG).show();
    }
}
