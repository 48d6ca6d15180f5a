package unnamed;

import android.view.View;

/**
 * A row of the team's round start choices: closes the choice dialog and starts a new batch round
 * at that row's boundary time.
 */
public final class CandidateClickListener implements View.OnClickListener {
    public final TeamFragment fragment;
    public final AlertDialog2[] dialogs;
    public final long[] boundaries;
    public final int index;
    public final String timeText;
    public final int olderOrEqualCount;
    public final int newerCount;

    public CandidateClickListener(TeamFragment fragment, AlertDialog2[] dialogs, long[] boundaries, int index,
            String timeText, int olderOrEqualCount, int newerCount) {
        this.fragment = fragment;
        this.dialogs = dialogs;
        this.boundaries = boundaries;
        this.index = index;
        this.timeText = timeText;
        this.olderOrEqualCount = olderOrEqualCount;
        this.newerCount = newerCount;
    }

    @Override
    public void onClick(View view) {
        AlertDialog2 dialog = dialogs[0];
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        fragment.startNewBatchRound(boundaries[index]);
    }
}
