/*
 * Receives a ParseManager result for a team query and acts only while the fragment is attached. On
 * error, a UiTaskRunnable of mode 16 runs on the UI thread, carrying the error text. On success, a
 * BindMemberTask is started through TeamFragment.runInBackground with the team, the query and both
 * dialog actions.
 */
package unnamed;

import cn.ixmetec.hxhapp.parse.ParseManager;

import java.util.HashMap;

public final class ParseResultCallback implements ParseManager.ParseCallback {

    public final Team binding;
    public final String query;
    public final AlertDialog2 onSuccessAction;
    public final AlertDialog2 onErrorAction;
    public final TeamFragment fragment;

    /**
     * Stores the team, the query and both dialogs so that the task started later receives the same
     * objects.
     */
    public ParseResultCallback(TeamFragment fragment, Team binding, String query, AlertDialog2 onSuccessAction, AlertDialog2 onErrorAction) {
        this.binding = binding;
        this.query = query;
        this.onSuccessAction = onSuccessAction;
        this.onErrorAction = onErrorAction;
        this.fragment = fragment;
    }

    @Override
    public final void onError(String error) {
        // Both callbacks are dropped unless getActivity() is non-null and isAdded() returns true.
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            this.fragment.getActivity().runOnUiThread(new UiTaskRunnable(this, this.onSuccessAction, error, (byte) 16));
        }
    }

    @Override
    public final void onSuccess(Object result) {
        HashMap map = (HashMap) result;
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            TeamFragment.runInBackground(new BindMemberTask(this, this.binding, this.query, this.onSuccessAction, this.onErrorAction));
        }
    }
}
