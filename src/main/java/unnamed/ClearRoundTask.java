package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The team screen's pending round cleanup, run in the background: kind 1 archives the team's local
 * batches saved up to the cutoff (all of them when the cutoff is 0 or less) as a counting round,
 * which removes them from the list, ends the pending cleanup and then runs the next action on the
 * main thread. A failure closes the progress dialog and shows its message instead.
 */
public final class ClearRoundTask implements Runnable {
    public final TeamFragment fragment;
    public final long cutoff;
    public final Runnable next;
    public final byte kind;

    public ClearRoundTask(TeamFragment fragment, long cutoff, Runnable next, byte kind) {
        this.fragment = fragment;
        this.cutoff = cutoff;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        TeamFragment fragment = this.fragment;
        Context context = fragment.getContext();
        Activity activity = fragment.getActivity();
        if (context == null || activity == null) return;
        String teamId = fragment.teamId;
        try {
            new ArchiveRepository(context).createLocalArchive("TEAM", cutoff, teamId);
            fragment.clearPendingCleanup(teamId);
            activity.runOnUiThread(() -> {
                fragment.dismissProgressDialog();
                next.run();
            });
        } catch (RuntimeException e) {
            activity.runOnUiThread(() -> {
                fragment.dismissProgressDialog();
                fragment.showMessage(String.valueOf(e.getMessage()));
            });
        }
    }
}
