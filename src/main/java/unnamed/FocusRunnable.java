package unnamed;

import android.view.View;

/**
 * The end of a short view animation: kind 4 springs a pressed button back to full size, kind 6
 * hides a panel that has faded out, kind 7 moves a shaken view back to its place, kind 8 gives the
 * view the input focus.
 */
public final class FocusRunnable implements Runnable {
    public final View view;
    public final byte kind;

    public FocusRunnable(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(80L).start();
                return;
            case 6:
                view.setVisibility(View.GONE);
                return;
            case 7:
                view.animate().translationX(0.0F).setDuration(60L).start();
                return;
            default:
                view.requestFocus();
        }
    }
}
