package cn.ixmetec.hxhapp;

import android.content.Context;

import java.lang.reflect.Field;

import hxh.stubs.keystore.AndroidKeyStoreProvider;

/**
 * The app as Robolectric starts it for tests: the keystore stand-in is in place before onCreate, as a device has its key store.
 * Each test is a fresh install in a fresh process: the databases open anew, and the snackbar queue, whose timeouts went
 * with the last test's looper, starts empty.
 */
public class TestHXHApplication extends HXHApplication {
    @Override
    protected void attachBaseContext(Context base) {
        AndroidKeyStoreProvider.install();
        AppDatabase.INSTANCE = null;
        cn.ixmetec.hxhcheck.AppDatabase.INSTANCE = null;
        try {
            Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            queue.setAccessible(true);
            queue.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.attachBaseContext(base);
    }
}
