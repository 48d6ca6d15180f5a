/*
 * Runnable that reports sync progress on the presenter's host TeamFragment using the stored text.
 * Action 0 dismisses the progress display and shows a toast built from a formatted string
 * resource; every other action value replaces the sync status text.
 */
package unnamed;

public final class ResultNotifier implements Runnable {
    public final byte action;
    public final String text;
    public final SyncProgressForwarder presenter;

    public ResultNotifier(SyncProgressForwarder presenterToUse, String stringToUse, byte actionToUse) {
        this.action = actionToUse;
        this.presenter = presenterToUse;
        this.text = stringToUse;
    }

    @Override
    public final void run() {
        byte action = this.action;
        String text = this.text;
        SyncProgressForwarder presenter = this.presenter;
        switch (action) {
            case 0: {
                TeamFragment fragment = presenter.host;
                fragment.dismissProgress();
                // requireContext throws if the fragment is no longer attached when this runs.
                ToastUtil.show(fragment.requireContext(), fragment.getString(2131888340, text), true, 1);
                break;
            }
            default: {
                TeamFragment fragment = presenter.host;
                fragment.updateSyncText(fragment.getString(2131888339, text));
            }
        }

    }
}
