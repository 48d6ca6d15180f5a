package unnamed;

import android.text.TextUtils;

import cn.ixmetec.hxhapp.MainActivity;

/**
 * UI steps of a product check. Kind 0 warns on the main screen that a saved batch has reached its
 * supplier's return window; kind 1 fills the product name that the barcode name lookup found,
 * unless a newer lookup has started since.
 */
public final class ReturnAlertAction implements Runnable {
    public final Object target;
    public final int number;
    public final String text;
    public final String extra;
    public final byte kind;

    public ReturnAlertAction(Object target, int number, String text, String extra, byte kind) {
        this.target = target;
        this.number = number;
        this.text = text;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                if (activity.isFinishing()) {
                    return;
                }
                AlertBuilder builder = new AlertBuilder(activity);
                AlertParams params = (AlertParams) builder.params;
                params.title = "退货提醒";
                params.message = (TextUtils.isEmpty(extra) ? text : text + "（" + extra + "）")
                        + "：距到期还有 " + number + " 天，已进入退货期";
                builder.setPositiveButton("知道了", null);
                builder.create().show();
                return;
            }
            default: {
                PaintSource request = (PaintSource) target;
                BarcodeEntryFragment fragment = request.fragment;
                if (!fragment.isAdded() || fragment.pendingLookups.get() != number) {
                    return;
                }
                if (fragment.nameInput != null && TextUtils.isEmpty(fragment.nameInput.getText())) {
                    fragment.nameInput.setText(extra);
                }
            }
        }
    }
}
