/*
 * One object plays whichever screen callback its kind byte names, keeping the owner as fragment
 * when it is a Fragment and as activity otherwise, and each method casts the owner its role
 * expects. Hotspot messages reach the LAN sync activity's UI thread through SyncNotifier. Map
 * results and most errors are posted to the fragment's activity through ActionRunner with a runner
 * kind. Answers about saving notification settings re-enable that screen's save button.
 */
package unnamed;

import android.widget.Toast;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;

import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Callbacks of several screens merged into one class; the kind picks the role: 11 the LAN sync
 * screen's hotspot listener, 13 the quick actions' owner, 23 the team snapshot list's answer,
 * 24 the answer to saving the team notification settings, 27 a client's request holder.
 */
public final class HotspotCallback implements MapCallback, MapResultCallback {
    public final byte kind;
    public final Object fragment;
    public final Object activity;
    public Object payload;
    /** The routes that failed, when this is the network kit's route database. */
    public final LinkedHashSet b = new LinkedHashSet();

    /**
     * Exactly one of fragment and activity is set, so each callback method needs an owner of the
     * type its role casts to.
     */
    public HotspotCallback(Object owner, byte kind) {
        this.kind = kind;
        this.fragment = owner instanceof Fragment ? owner : null;
        this.activity = owner instanceof Fragment ? null : owner;
    }

    /**
     * For roles that need no screen owner; any method that reaches an owner would then throw.
     */
    public HotspotCallback(byte kind, boolean unused) {
        this.kind = kind;
        this.fragment = null;
        this.activity = null;
    }

    /**
     * Passes position, spans, heading and selected state unchanged to
     * CollectionItemInfoCompat.obtain.
     */
    public static AccessibilityNodeInfoCompat.CollectionItemInfoCompat A(int rowIndex, int rowSpan, int columnIndex,
            int columnSpan, boolean heading, boolean selected) {
        return AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(rowIndex, rowSpan, columnIndex, columnSpan,
                heading, selected);
    }

    public void onHotspotStatus(String message) {
        ((EnhancedLanSyncActivity) activity).runOnUiThread(new SyncNotifier(this, message, (byte) 0));
    }

    public void onHotspotError(String message) {
        ((EnhancedLanSyncActivity) activity).runOnUiThread(new SyncNotifier(this, message, (byte) 1));
    }

    /**
     * A stop is shown the same way as any other hotspot status message.
     */
    public void onHotspotStopped(String message) {
        onHotspotStatus(message);
    }

    @Override
    public void onResult(Map result) {
        post(result, (byte) 25);
    }

    @Override
    public void onMapReceived(Map result) {
        TeamNotificationSettingsActivity settings = (TeamNotificationSettingsActivity) activity;
        settings.saveButton.setEnabled(true);
        settings.loadSettings();
    }

    @Override
    public void onError(String error) {
        // Only the settings role shows errors on its own screen, as a long toast; every other kind
        // posts the error with runner kind 26.
        if (kind == 24) {
            TeamNotificationSettingsActivity settings = (TeamNotificationSettingsActivity) activity;
            settings.saveButton.setEnabled(true);
            Toast.makeText(settings, error, Toast.LENGTH_LONG).show();
            return;
        }
        post(error, (byte) 26);
    }

    private void post(Object value, byte runnerKind) {
        // A detached fragment has no activity, so the value is then dropped without being shown.
        FragmentActivity host = ((Fragment) fragment).getActivity();
        if (host != null) {
            host.runOnUiThread(new ActionRunner(this, value, runnerKind));
        }
    }
}
