/*
 * Each provider chip holds its own index, and a click passes the provider key at that index to the
 * settings activity.
 */
package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.settings.PersonalNotificationSettingsActivity;

/** A provider chip of the personal notification screen: picks that provider. */
public final class SettingsClickListener2 implements View.OnClickListener {

    public final PersonalNotificationSettingsActivity activity;
    public final int index;
    public final byte kind;

    public SettingsClickListener2(PersonalNotificationSettingsActivity activity, int index, byte kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // index must lie within PROVIDER_KEYS, or the lookup throws
        // ArrayIndexOutOfBoundsException. selectProvider receives the key string, not the index.
        activity.selectProvider(PersonalNotificationSettingsActivity.PROVIDER_KEYS[index]);
    }
}
