package cn.ixmetec.hxhapp;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

import hxh.stubs.keystore.AndroidKeyStoreProvider;

import org.robolectric.shadows.ShadowContentResolver;

/**
 * The app as Robolectric starts it for tests: the keystore stand-in is in place before onCreate, as a device has its key store,
 * and the manifest's content providers start and are published before onCreate, as a device does (Robolectric leaves them out).
 * Each test is a fresh install in a fresh process: the databases open anew, androidx.startup and the WorkManager it starts begin
 * anew, and the snackbar queue, whose timeouts went with the last test's looper, starts empty.
 */
public class TestHXHApplication extends HXHApplication {
    @Override
    protected void attachBaseContext(Context base) {
        AndroidKeyStoreProvider.install();
        AppDatabase.INSTANCE = null;
        cn.ixmetec.hxhcheck.AppDatabase.INSTANCE = null;
        try {
            forget(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager");
            forget(AppInitializer.class, "sInstance");
            forget(WorkManagerImpl.class, "sDefaultInstance");
            WorkManagerImpl.setDelegate(null);
            super.attachBaseContext(base);
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                ContentProvider started = (ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance();
                started.attachInfo(this, provider);
                ShadowContentResolver.registerProviderInternal(provider.authority, started);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The application itself, as a device answers once the application is made and before its providers start. */
    @Override
    public Context getApplicationContext() {
        return this;
    }

    private static void forget(Class<?> owner, String staticField) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }
}
