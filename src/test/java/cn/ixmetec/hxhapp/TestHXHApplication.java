package cn.ixmetec.hxhapp;

import android.content.Context;

import hxh.stubs.keystore.AndroidKeyStoreProvider;

/** The app as Robolectric starts it for tests: the keystore stand-in is in place before onCreate, as a device has its key store. */
public class TestHXHApplication extends HXHApplication {
    @Override
    protected void attachBaseContext(Context base) {
        AndroidKeyStoreProvider.install();
        super.attachBaseContext(base);
    }
}
