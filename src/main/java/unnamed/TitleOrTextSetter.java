/*
 * Sets text on a ConnectionFinder's views when run, chosen by kind. Kind 0 sets the dialog's
 * title, and any other kind sets the pendingPlan text view. A missing view is skipped, so running
 * before that view exists changes nothing.
 */
package unnamed;

import android.widget.TextView;

public final class TitleOrTextSetter implements Runnable
{
    public final byte kind;
    public final ConnectionFinder owner;
    public final CharSequence text;

    public TitleOrTextSetter(final ConnectionFinder owner, final CharSequence text, final byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        final byte kind = this.kind;
        final CharSequence text = this.text;
        final ConnectionFinder owner = this.owner;
        switch (kind) {
            case 0: {
                final AlertDialog2 mDialog = (AlertDialog2)owner.dialog;
                if (mDialog != null) {
                    mDialog.setTitle(text);
                    return;
                }
                break;
            }
            default: {
                final TextView pendingPlan = (TextView)owner.pendingPlan;
                if (pendingPlan != null) {
                    if (text == null) {
                        // A null text becomes the empty string, so the view is cleared rather than
                        // handed null.
                        pendingPlan.setText((CharSequence)"");
                        return;
                    }
                    pendingPlan.setText(text);
                    break;
                }
                break;
            }
        }
    }
}
