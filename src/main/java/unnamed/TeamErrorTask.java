/*
 * Runs on the team tab after an admin login or a team creation fails. It closes the matching
 * progress indicator and shows why the step failed.
 */
package unnamed;

/** Shows on the team tab why an admin login (kind 1) or a team creation (kind 3) failed. */
public final class TeamErrorTask implements Runnable {
    public final TeamFragment fragment;
    public final Exception error;
    public final byte kind;

    public TeamErrorTask(TeamFragment fragment, Exception error, byte kind) {
        this.fragment = fragment;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        TeamFragment fragment = this.fragment;
        String message = error.getMessage();
        switch (kind) {
            // The error message is formatted into a string resource; String.valueOf turns a null
            // message into the text "null".
            case 1:
                fragment.dismissProgress();
                fragment.showMessage(fragment.getString(2131888270, String.valueOf(message)));
                return;
            // Kind 3 and any other kind close the progress dialog. A null or blank message, such
            // as "  ", is replaced by a fixed fallback string.
            default:
                fragment.dismissProgressDialog();
                fragment.showMessage(message == null || message.trim().isEmpty() ? fragment.getString(2131888320) : message);
                return;
        }
    }
}
