package unnamed;

import android.app.Activity;

import cn.ixmetec.hxhapp.AppDatabase_Impl;

/**
 * The team's counting round as the server reports it, before a team step runs. Kind 1, on the main
 * thread: without a round (start time 0) the step runs at once; otherwise kind 2 counts, in the
 * background, the team's local batches and the operations still waiting for upload, and when
 * there are batches the pending round dialog asks what to do with them before the step.
 */
public final class RoundResultTask implements Runnable {
    public final ParseRoundCallback owner;
    public final String teamId;
    public final long roundStartedAt;
    public final Runnable next;
    public final String reason;
    public final CancelAction cancelAction;
    public final byte kind;

    public RoundResultTask(ParseRoundCallback owner, String teamId, long roundStartedAt, Runnable next, String reason,
            CancelAction cancelAction, byte kind) {
        this.owner = owner;
        this.teamId = teamId;
        this.roundStartedAt = roundStartedAt;
        this.next = next;
        this.reason = reason;
        this.cancelAction = cancelAction;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TeamFragment fragment = this.owner.fragment;
        if (this.kind == 1) {
            if (this.roundStartedAt <= 0L) {
                this.next.run();
                return;
            }
            TeamFragment.runInBackground(new RoundResultTask(this.owner, this.teamId, this.roundStartedAt, this.next,
                    this.reason, this.cancelAction, (byte) 2));
            return;
        }
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        AppDatabase_Impl database = (AppDatabase_Impl) fragment.productStore.source;
        int count = (Integer) DbTransactions.run(database, true, false, new CountTask(this.teamId, (byte) 12));
        int pending = (Integer) DbTransactions.run(database, true, false, new BatchQueryTask((byte) 12));
        activity.runOnUiThread(() -> {
            if (count <= 0) {
                this.next.run();
            } else if (fragment.isAdded()) {
                fragment.showPendingRoundDialog(this.reason, count, pending, this.roundStartedAt, this.next, this.cancelAction);
            }
        });
    }
}
