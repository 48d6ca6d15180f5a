package unnamed;

import androidx.fragment.app.FragmentActivity;

/** Reports the clean-up of invalid imported items to the team screen: the count's message or the error. */
public final class HintHolder {
    public final TeamFragment fragment;

    public HintHolder(TeamFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(int count, String message) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ActionRunner(this, message, (byte) 28));
        }
    }

    public void onError(String message) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> ToastUtil.show(activity, message));
        }
    }
}
