package unnamed;

import android.widget.Button;

import java.util.Map;

/**
 * Shows the team's security information fetched for the admin on the team screen and gives the
 * button back.
 */
public final class SecurityInfoTask implements Runnable {
    public final TeamFragment fragment;
    public final ServiceClient client;
    public final Map info;
    public final Button button;
    public final byte kind;

    public SecurityInfoTask(TeamFragment fragment, ServiceClient client, Map info, Button button, byte kind) {
        this.fragment = fragment;
        this.client = client;
        this.info = info;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.updateDisplay(client, info);
        if (button != null) {
            button.setEnabled(true);
        }
    }
}
