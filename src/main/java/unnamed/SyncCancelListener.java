/*
 * Handles the cancel of a dialog in one of two forms, chosen by the constructor used. With a
 * TeamFragment, cancelling stops the running Parse sync and sets the fragment's status. With a
 * flag and a socket, cancelling marks the LAN request answered and closes the socket.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SyncCancelListener implements DialogInterface.OnCancelListener {
    public final TeamFragment fragment;
    public final AtomicBoolean answered;
    public final Socket socket;

    /**
     * In this form answered and socket stay null, and onCancel tells the two forms apart by
     * whether fragment is null.
     */
    public SyncCancelListener(TeamFragment teamFragment) {
        this.fragment = teamFragment;
        this.answered = null;
        this.socket = null;
    }

    /** Cancelling a LAN sync request marks it answered and closes its socket. */
    public SyncCancelListener(AtomicBoolean answered, Socket socket) {
        this.fragment = null;
        this.answered = answered;
        this.socket = socket;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The flag is set before the socket is closed, so a thread woken by the close already sees
        // the request as answered. A null or already closed socket is skipped, and a failed close
        // is only logged.
        if (this.fragment == null) {
            this.answered.set(true);
            try {
                if (this.socket != null && !this.socket.isClosed()) {
                    this.socket.close();
                }
            } catch (IOException e) {
                Log.w("LanSyncActivity", "关闭socket失败", e);
            }
            return;
        }
        TeamFragment teamFragment = this.fragment;
        try {
            // Exceptions from cancelling or updating the status are swallowed, so cancelling the
            // dialog never crashes the fragment. The status is set to 6 with a resource message.
            ParseSyncManager.getInstance(teamFragment.getContext()).cancelSync(teamFragment.getString(2131888591));
            teamFragment.updateStatus(6, teamFragment.getString(2131888534));
        } catch (Exception e) {
        }
    }
}
