/*
 * Returns a login manager for a device login button. One shared instance is created lazily, then
 * set from the button on every call, so it reflects whichever button called last.
 */
package unnamed;

import com.facebook.login.widget.DeviceLoginButton;

public final class DeviceLoginManagerProvider extends LoginManagerBase
{
    public final DeviceLoginButton loginButton;

    public DeviceLoginManagerProvider(final DeviceLoginButton button) {
        super(button);
        this.loginButton = button;
    }

    @Override
    public final com.facebook.login.p getLoginManager() {
        // The null check is repeated inside the class lock, so two threads racing here create the
        // instance only once.
        if (com.facebook.login.g.h == null) {
            final Class<com.facebook.login.g> clazz = com.facebook.login.g.class;
            synchronized (clazz) {
                if (com.facebook.login.g.h == null) {
                    com.facebook.login.g.h = new com.facebook.login.g();
                }
            }
        }
        final com.facebook.login.g h = com.facebook.login.g.h;
        h.b = this.loginButton.getDefaultAudience();
        h.a = AuthBehavior.DEVICE_AUTH;
        h.g = this.loginButton.getDeviceRedirectUri();
        return h;
    }
}
