/*
 * Tests SecureKeyStore's cached keys. With nothing fetched and no team selected, the zip password
 * throws and the notify key is empty. Once keys with expiry times are written to its preferences
 * and reloaded, a fresh key is served, and a near-expiry key is still returned although it is
 * reported as not unexpired.
 */
package cn.ixmetec.hxhapp.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import hxh.stubs.keystore.AndroidKeyStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecureKeyStoreTest {

    @Test
    public void theBackupPasswordIsServedWhileFreshKeptWhenARefetchFailsAndMissingWhenNeverFetched() {
        AndroidKeyStoreProvider.install();
        SecureKeyStore.instance = null;
        // Resetting initStarted as well as instance lets init run again for this test.
        SecureKeyStore.initStarted.set(false);
        SecureKeyStore.init(RuntimeEnvironment.getApplication());
        SecureKeyStore store = SecureKeyStore.instance;
        // No team is selected, so nothing can be fetched.
        assertThrows(IllegalStateException.class, SecureKeyStore::getZipDecryptPassword);
        assertEquals("", SecureKeyStore.getNotifyEncKey());

        long now = System.currentTimeMillis();
        // Expiries one hour and one minute ahead put the zip key well clear of the stale window
        // and the notify key inside it.
        store.prefs.edit().putBoolean("initialized", true).putString("zip_decrypt_password", "zip-1").putLong("zip_expires_at", now + 3_600_000)
                .putString("notify_enc_key", "n-1").putLong("notify_expires_at", now + 60_000).commit();
        // loadCachedKeys rereads the preferences written just above, since init ran before they
        // existed.
        store.loadCachedKeys();
        assertEquals("zip-1", SecureKeyStore.getZipDecryptPassword());
        // Five minutes before expiry a key counts as stale; the failed refetch leaves the old key in use.
        assertEquals("n-1", SecureKeyStore.getNotifyEncKey());
        assertEquals(false, store.hasUnexpiredKey("notify_expires_at"));
    }
}
