/*
 * Handles a button click in one of three ways chosen by mode: saving a team password entered in a
 * dialog, launching the team invite scanner after a camera permission check, or checking a port
 * and key and starting a local server from a product record fragment. The constructors store views
 * and shared holders loosely typed, and onClick casts them back to the types its mode needs, so
 * the constructor used and the mode must agree. The scanner branch first copies the dialog and its
 * views into the team fragment's fields.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.ixmetec.hxhapp.TeamInviteScannerActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** Click handler for the team password, invite scan and server start buttons, selected by mode. */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * 0 runs the password branch, 1 the scanner branch, and any other value the server branch.
     */
    public final byte mode;
    public final androidx.fragment.app.Fragment host;
    public final EditText editor;
    /**
     * Each Object field below is cast per mode in onClick; for example portInput is a Team in mode
     * 0, the second text field in mode 1 and the key field in the server branch.
     */
    public final Object portInput;
    public final Object label;
    public final Object primaryButton;
    public final Object secondaryButton;
    public final KeyEvent.Callback container;
    public final Object infoText;

    /**
     * Mode is passed through unchecked, so the caller picks the branch and must supply objects
     * whose types match that branch's casts.
     */
    public ButtonClickListener(androidx.fragment.app.Fragment host, EditText editor, Object portInput, Object label, Object primaryButton, Object secondaryButton, KeyEvent.Callback container, Object infoText, byte mode) {
        super();
        this.mode = mode;
        this.host = host;
        this.editor = editor;
        this.portInput = portInput;
        this.label = label;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.infoText = infoText;
    }

    /**
     * Fixes mode 1 and takes the dialog ahead of the text fields, storing it in container.
     */
    public ButtonClickListener(TeamFragment host, AlertDialog2 container, EditText editor, EditText portInput, EditText label, View primaryButton, View secondaryButton, TextView infoText) {
        super();
        this.mode = 1;
        this.host = host;
        this.container = container;
        this.editor = editor;
        this.portInput = portInput;
        this.label = label;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.infoText = infoText;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                TeamFragment fragment = (TeamFragment) this.host;
                Team team = (Team) this.portInput;
                Executor bound = (ExecutorService) this.label;
                // The one-element boolean and Runnable arrays are holders shared with the code
                // that built this listener, so the writes below are visible there.
                boolean[] symValid = (boolean[]) this.primaryButton;
                boolean[] symReprProbeInProgress = (boolean[]) this.secondaryButton;
                AlertDialog2 dialog = (AlertDialog2) this.container;
                Runnable[] postDecrypt = (Runnable[]) this.infoText;
                String pw = CommonUtils.getTrimmedText(this.editor);
                // A blank or whitespace-only entry sets an error on the field and leaves the
                // dialog open.
                if (pw.isEmpty()) {
                    this.editor.setError(fragment.getString(2131888362));
                } else {
                    team.setPassword(pw);
                    bound.execute(new ShowDialogRunnable2(fragment, team, (byte) 3));
                    symValid[0] = false;
                    symReprProbeInProgress[0] = false;
                    dialog.dismiss();
                    // The pending action runs only after the dialog is dismissed; an empty slot is
                    // skipped.
                    Runnable next = postDecrypt[0];
                    if (next != null) {
                        next.run();
                    }
                }

                return;
            }
            case 1: {
                TeamFragment fragment = (TeamFragment) this.host;
                AlertDialog2 alert = (AlertDialog2) this.container;
                EditText secondInput = (EditText) this.portInput;
                EditText thirdInput = (EditText) this.label;
                View firstView = (View) this.primaryButton;
                View secondView = (View) this.secondaryButton;
                TextView statusText = (TextView) this.infoText;
                // The views are stored on the fragment before the permission check, so they are
                // set on both the granted path and the request path.
                fragment.dialog = alert;
                fragment.etTeamName = this.editor;
                fragment.etAdminName = secondInput;
                fragment.etPassword = thirdInput;
                fragment.viewDivider = firstView;
                fragment.viewEmpty = secondView;
                fragment.tvNotice = statusText;
                Context context = fragment.getContext();
                // A fragment with no context does nothing on click.
                if (context != null) {
                    // 0 is PERMISSION_GRANTED; the scanner is started for a result under request
                    // code 503.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                        Context scanContext = fragment.getContext();
                        if (scanContext != null) {
                            fragment.startActivityForResult(new Intent(scanContext, TeamInviteScannerActivity.class), 503);
                        }
                    } else {
                        // When a rationale should be shown, a toast is shown first, and the
                        // permission request under code 502 is sent either way.
                        if (fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                            ToastUtil.showToast(context, fragment.getString(2131888283));
                        }

                        fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 502);
                    }
                }

                return;
            }
            default: {
                ProductRecordFragment fragment = (ProductRecordFragment) this.host;
                EditText portEdit = (EditText) this.portInput;
                TextView statusText = (TextView) this.label;
                Button btnStart = (Button) this.primaryButton;
                Button btnStop = (Button) this.secondaryButton;
                ViewGroup statePanel = (ViewGroup) this.container;
                TextView ipText = (TextView) this.infoText;
                String portStr = CommonUtils.getTrimmedText(this.editor);
                // An empty port field falls back to 8080.
                if (portStr.isEmpty()) {
                    portStr = "8080";
                }

                try {
                    int port = Integer.parseInt(portStr);
                    // Only ports 1024 to 65535 pass; 80 or 70000 show the range toast, while text
                    // such as abc, or a number too large for int, throws NumberFormatException and
                    // shows the parse toast.
                    if (port >= 1024 && port <= 65535) {
                        ConnectivityManager cm = (ConnectivityManager) fragment.requireContext().getSystemService("connectivity");
                        if (cm != null) {
                            Network network = cm.getActiveNetwork();
                            if (network != null) {
                                NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                                // Transports 1 and 3 are Wi-Fi and Ethernet; any other network, or
                                // no active network, falls through to the long toast below.
                                if (caps != null && (caps.hasTransport(1) || caps.hasTransport(3))) {
                                    // The portInput field supplies the key text; an empty key
                                    // stops here and moves focus to that field.
                                    String key = portEdit.getText().toString().trim();
                                    if (key.isEmpty()) {
                                        Toast.makeText(fragment.requireContext(), fragment.getString(2131886712), 0).show();
                                        portEdit.requestFocus();
                                        return;
                                    }

                                    // startServer returns the port it actually used; zero or less
                                    // means no server, and the UI is refreshed in both cases.
                                    int actualPort = fragment.startServer(port, key);
                                    if (actualPort > 0) {
                                        fragment.updateServerUi(statusText, btnStart, btnStop, statePanel);
                                        String ip = ContextUtils.getLocalIpAddress(fragment.requireContext());
                                        if (ip != null) {
                                            ipText.setText("http://" + ip + ":" + actualPort);
                                            // Example: 8080 requested but 8081 returned, so the
                                            // URL ends in :8081 and the port field is rewritten to
                                            // 8081; with no IP the port field keeps its text.
                                            if (actualPort != port) {
                                                this.editor.setText(String.valueOf(actualPort));
                                            }
                                        } else {
                                            ipText.setText(fragment.getString(2131886434));
                                        }
                                    } else {
                                        fragment.updateServerUi(statusText, btnStart, btnStop, statePanel);
                                    }
                                    return;
                                }
                            }
                        }
                        Toast.makeText(fragment.requireContext(), fragment.getString(2131886361), 1).show();
                    } else {
                        Toast.makeText(fragment.requireContext(), fragment.getString(2131886470), 0).show();
                    }
                } catch (NumberFormatException error) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(2131886418), 0).show();
                }

            }
        }
    }
}
