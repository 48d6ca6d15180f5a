/*
 * Routes a view click to one of three handlers, chosen first by the runtime type of screen and
 * only then by kind and action. A listener bound to the diff screen either closes it or hands a
 * diff task to its executor. A listener bound to the watch screen asks LegacyWatchLoader to delete
 * itemId for that screen's current team and device. Otherwise the fragment owner does the work
 * through cleanup prompts, background runnables, confirmation dialogs, toasts or cloud function
 * calls built from teamId and a device id. The owner's loadingDialog is shared state: one branch
 * opens it, and several dismiss it and null the field.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

import cn.ixmetec.hxhapp.ProductBatchRoundDiffActivity;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;

/**
 * Click handler whose behaviour is picked by kind and action. Kind 0 handles actions 0 to 7. Any
 * other kind handles only actions 0 to 2. On the round difference screen kind 0 goes back and kind
 * 1 exports the shown differences; on the legacy watch screen it deletes the pending item.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Null for the two activity constructors; those listeners stop in the screen branches of
     * onClick before owner is ever read.
     */
    public final TeamFragment owner;
    public final int action;
    /**
     * Read only by action 0, where 100 or more picks the second cleanup: a value of 100 runs the
     * runnable built with 16, and 99 runs the one built with 15.
     */
    public final int value;
    /**
     * With the diff screen, 0 finishes it and any other value queues the diff task; with the watch
     * screen it is ignored; without a screen, 0 is the only kind that reaches actions 3 to 7.
     */
    public final byte kind;
    /**
     * Null from the four-argument constructor, which makes onClick fall through to the switch on
     * kind.
     */
    public final Object screen;
    /**
     * Set only by the watch-screen constructor and passed unchanged to the delete call; every
     * other path leaves it null.
     */
    public String itemId;

    public ActionClickListener(ProductBatchRoundDiffActivity activity, byte kind) {
        this(null, 0, 0, kind, activity);
    }

    public ActionClickListener(TeamLegacyWatchActivity activity, String itemId, byte kind) {
        this(null, 0, 0, kind, activity);
        // Assigned after delegation because the main constructor has no parameter for it.
        this.itemId = itemId;
    }

    public ActionClickListener(TeamFragment fragment, int action, int value, byte kind, Object screen) {
        this.kind = kind;
        this.owner = fragment;
        this.action = action;
        this.value = value;
        this.screen = screen;
    }

    public ActionClickListener(TeamFragment fragment, int i, int i2, byte b) {
        this(fragment, i, i2, b, null);
    }

    @Override
    public final void onClick(View view) {
        // instanceof is false for a null screen, so fragment listeners skip both screen checks.
        if (this.screen instanceof ProductBatchRoundDiffActivity) {
            ProductBatchRoundDiffActivity activity = (ProductBatchRoundDiffActivity) this.screen;
            if (this.kind == 0) {
                activity.finish();
            } else {
                // Any kind other than 0 lands here, not only 1; the task is handed to the
                // activity's executor rather than run inline.
                activity.executor.execute(new DiffTask(activity, (byte) 1));
            }
            return;
        }
        if (this.screen instanceof TeamLegacyWatchActivity) {
            TeamLegacyWatchActivity activity = (TeamLegacyWatchActivity) this.screen;
            // Team and device ids are read from the activity at click time, so they reflect its
            // state when clicked, not when the listener was built.
            LegacyWatchLoader.deleteItem(activity, activity.currentTeamId, activity.deviceId, this.itemId, new MultiTypeHolder(activity, (byte) 22));
            return;
        }
        switch (this.kind) {
            case 0:
                switch (this.action) {
                    case 0:
                        if (this.value >= 100) {
                            this.owner.runPendingCleanup(new ActionRunnable(this.owner, (byte) 16), new CancelAction(this.owner, (byte) 2), this.owner.getString(2131888551));
                            break;
                        }
                        this.owner.runPendingCleanup(new ActionRunnable(this.owner, (byte) 15), new CancelAction(this.owner, (byte) 1), this.owner.getString(2131888560));
                        break;
                    case 1:
                        // Action 1 has no prompt; the runnable goes straight to runInBackground.
                        TeamFragment.runInBackground(new ActionRunnable(this.owner, (byte) 14));
                        break;
                    case 2:
                        this.owner.runPendingCleanup(new ActionRunnable(this.owner, (byte) 13), new CancelAction(this.owner, (byte) 0), this.owner.getString(2131888543));
                        break;
                    case 3:
                        // An open loading dialog is closed first, so it is not still up under the
                        // confirmation dialog.
                        if (this.owner.loadingDialog != null && this.owner.loadingDialog.isShowing()) {
                            this.owner.loadingDialog.dismiss();
                            this.owner.loadingDialog = null;
                        }
                        final AlertBuilder builder = new AlertBuilder(this.owner.getContext());
                        ((AlertParams) builder.params).title = this.owner.getString(2131888331);
                        ((AlertParams) builder.params).message = this.owner.getString(2131888330);
                        builder.setPositiveButton(this.owner.getString(2131888329), new ConfirmListener(this.owner, (byte) 4));
                        builder.setNegativeButton(this.owner.getString(2131887124), null);
                        builder.show();
                        break;
                    case 4:
                        if (this.owner.loadingDialog != null && this.owner.loadingDialog.isShowing()) {
                            this.owner.loadingDialog.dismiss();
                            this.owner.loadingDialog = null;
                        }
                        final AlertBuilder builder2 = new AlertBuilder(this.owner.getContext());
                        ((AlertParams) builder2.params).title = this.owner.getString(2131888328);
                        ((AlertParams) builder2.params).message = this.owner.getString(2131888327);
                        builder2.setPositiveButton(this.owner.getString(2131888444), new ConfirmListener(this.owner, (byte) 3));
                        builder2.setNegativeButton(this.owner.getString(2131887124), null);
                        // The dialog is created and kept so its buttons can be styled after show;
                        // action 3 shows through the builder and gets no styling.
                        AlertDialog2 create = builder2.create();
                        create.show();
                        this.owner.styleDialogButtons(create);
                        break;
                    case 5:
                        ToastUtil.showToast(this.owner.getContext(), this.owner.getString(2131888396));
                        break;
                    case 6:
                        // TextUtils.isEmpty rejects null and empty team ids, and a missing context
                        // also leads to the toast at the end of this case instead of a request.
                        if (!TextUtils.isEmpty(this.owner.teamId) && this.owner.getContext() != null) {
                            ToastUtil.showToast(this.owner.getContext(), this.owner.getString(2131888481));
                            String str = this.owner.teamId;
                            String deviceId = TeamFragment.deviceModelId();
                            BleCallback callback = new BleCallback(this.owner, (byte) 21);
                            // Catches whitespace-only ids, which pass isEmpty: a team id of two
                            // spaces sends no request and reports through callback.onError
                            // instead.
                            if (str == null || str.trim().isEmpty()) {
                                callback.onError(CloudUtils.getAppString(2131886843));
                                break;
                            }
                            HashMap data = new HashMap<>();
                            data.put("teamId", str);
                            // A blank device model id is replaced, so " " becomes "android_app"
                            // while "X1" is sent as it is.
                            data.put("deviceId", deviceId.trim().isEmpty() ? "android_app" : deviceId);
                            CloudUtils.callCloudFunction("getProductBatchRoundCutCandidates", data, callback, 2131886851);
                            break;
                        }
                        ToastUtil.showToast(this.owner.getContext(), this.owner.getString(2131888430));
                        break;
                    case 7:
                        if (!TextUtils.isEmpty(this.owner.teamId) && this.owner.getContext() != null) {
                            // The dialog is opened before the request, so it covers the time until
                            // the callback runs.
                            this.owner.showLoadingDialog(this.owner.getString(2131888349));
                            String str2 = this.owner.teamId;
                            String deviceId2 = TeamFragment.deviceModelId();
                            HotspotCallback callback2 = new HotspotCallback(this.owner, (byte) 23);
                            if (str2 == null || str2.trim().isEmpty()) {
                                // For a whitespace-only team id this break leads to the shared
                                // tail below, which dismisses the dialog opened just above.
                                callback2.onError(CloudUtils.getAppString(2131886843));
                                break;
                            }
                            HashMap data2 = new HashMap<>();
                            data2.put("teamId", str2);
                            data2.put("deviceId", deviceId2.trim().isEmpty() ? "android_app" : deviceId2);
                            CloudUtils.callCloudFunction("listProductBatchSnapshots", data2, callback2, 2131886848);
                            // Returning here skips the shared dismissal below, which would
                            // otherwise close the dialog opened for this request.
                            return;
                        }
                        ToastUtil.showToast(this.owner.getContext(), this.owner.getString(2131888430));
                        break;
                }
                // This runs after every action branch except a sent snapshot-list request, so any
                // loading dialog still showing at this point is closed and the field is cleared.
                if (this.owner.loadingDialog != null && this.owner.loadingDialog.isShowing()) {
                    this.owner.loadingDialog.dismiss();
                    this.owner.loadingDialog = null;
                    return;
                }
                return;
            default:
                // Handles actions 0 to 2 as kind 0 does; any other action only reaches the dialog
                // cleanup.
                switch (this.action) {
                    case 0:
                        if (this.value >= 100) {
                            this.owner.runPendingCleanup(new ActionRunnable(this.owner, (byte) 16), new CancelAction(this.owner, (byte) 2), this.owner.getString(2131888551));
                            break;
                        }
                        this.owner.runPendingCleanup(new ActionRunnable(this.owner, (byte) 15), new CancelAction(this.owner, (byte) 1), this.owner.getString(2131888560));
                        break;
                    case 1:
                        TeamFragment.runInBackground(new ActionRunnable(this.owner, (byte) 14));
                        break;
                    case 2:
                        this.owner.runPendingCleanup(new ActionRunnable(this.owner, (byte) 13), new CancelAction(this.owner, (byte) 0), this.owner.getString(2131888543));
                        break;
                }
                if (this.owner.loadingDialog != null && this.owner.loadingDialog.isShowing()) {
                    this.owner.loadingDialog.dismiss();
                    this.owner.loadingDialog = null;
                    return;
                }
                return;
        }
    }
}
