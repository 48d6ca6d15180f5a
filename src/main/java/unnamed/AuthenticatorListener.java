package unnamed;

import cn.ixmetec.hxhapp.ui.authenticator.AuthenticatorActivity;

/**
 * Hears connection state changes from EventDispatcher. Kind 0 redraws the authenticator's codes.
 */
public final class AuthenticatorListener {
    public final Object owner;
    public final byte kind;

    public AuthenticatorListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onStateChanged(int state) {
        AuthenticatorActivity activity = (AuthenticatorActivity) owner;
        activity.adapter.notifyDataSetChanged();
    }
}
