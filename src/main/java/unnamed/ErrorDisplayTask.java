/*
 * Runnable that reports a failed bulk write on a TeamFragment. It shows a formatted failure
 * message, carrying the exception's message, as status text for the given request, then re-enables
 * the button. Mode 0 uses the bulk delete text, and every other mode uses the bulk insert text.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;

import android.view.View;
import android.widget.Button;

public final class ErrorDisplayTask implements Runnable {
  public final byte mode;
  public final TeamFragment presenter;
  public final ServiceClient request;
  public final Exception error;
  public final Button button;

  public ErrorDisplayTask(TeamFragment presenter, ServiceClient request, Exception error, Button button, byte b) {
    this.mode = b;
    this.presenter = presenter;
    this.request = request;
    this.error = error;
    this.button = button;
  }

  @Override
  public final void run() {
    byte b = (mode);
    View button = this.button;
    Exception exc = this.error;
    ServiceClient request = this.request;
    TeamFragment presenter = this.presenter;
    switch (b) {
      case 0:
        presenter.setStatusText(request, presenter.getString(R.string.bulk_delete_failed, exc.getMessage()), true);
        // Case 0 skips re-enabling when no button was given.
        if (button != null) {
          button.setEnabled(true);
          break;
        }
        break;

      default:
        presenter.setStatusText(request, presenter.getString(R.string.bulk_insert_failed, exc.getMessage()), true);
        button.setEnabled(true);
        break;
    }
  }
}
