/*
 * Covers the helpers around encrypted storage. They move named keys from a plain preferences file
 * into EncryptionUtils' encrypted store and keep the DatabaseEncryptionHelper passphrase stable.
 * They also look up a KMS client by key URI and rename database files aside. setUp clears the
 * static caches on both helpers so each test rebuilds its master key, encrypted preferences and
 * passphrase.
 */
package cn.ixmetec.hxhapp.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient;

import hxh.stubs.keystore.AndroidKeyStoreProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.KmsClientRegistry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncryptionUtilsTest {
    private Context context;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        context = RuntimeEnvironment.getApplication();
        EncryptionUtils.encryptedPrefs = null;
        EncryptionUtils.masterKey = null;
        // Resetting initFailed along with the caches lets initialization run again in this test.
        EncryptionUtils.initFailed = false;
        DatabaseEncryptionHelper.cachedPassphrase = null;
    }

    @Test
    public void migrationMovesValuesIntoEncryptedStorageOnly() {
        SharedPreferences old = context.getSharedPreferences("legacy", Context.MODE_PRIVATE);
        old.edit().putString("token", "secret-token").putLong("since", 42L).commit();

        // The names after the file name are the keys to move; absent has no value in the legacy
        // file, and the call must still complete.
        EncryptionUtils.migrateToEncryptedPreferences(context, "legacy", "token", "since", "absent");

        assertEquals("secret-token", EncryptionUtils.getSecureData(context, "token"));
        assertEquals(42L, EncryptionUtils.getEncryptedPreferences(context).getLong("since", 0L));
        assertFalse(old.contains("token"));
        assertFalse(old.contains("since"));
        // The raw backing file must hold entries, yet none may contain the plaintext, so values
        // are stored encrypted rather than copied as they are.
        SharedPreferences raw = context.getSharedPreferences("encrypted_secure_prefs", Context.MODE_PRIVATE);
        assertFalse(raw.getAll().isEmpty());
        for (Object stored : raw.getAll().values()) {
            assertFalse(String.valueOf(stored).contains("secret-token"));
        }
    }

    @Test
    public void databasePassphraseIsKeptAcrossRestarts() {
        byte[] first = DatabaseEncryptionHelper.getOrCreatePassphrase(context);
        // After the cache is cleared, the second call must read the same 88 bytes back instead of
        // creating a new passphrase.
        assertEquals(88, first.length);
        DatabaseEncryptionHelper.cachedPassphrase = null;
        assertArrayEquals(first, DatabaseEncryptionHelper.getOrCreatePassphrase(context));
    }

    @Test
    public void theKmsClientBoundToTheAskedKeyIsTheOneGiven() throws Exception {
        AndroidKeystoreKmsClient second = new AndroidKeystoreKmsClient("android-keystore://second");
        // Two clients are registered, and the lookup must return the one whose key URI matches
        // rather than the first in the list.
        KmsClientRegistry.clients.add(new AndroidKeystoreKmsClient("android-keystore://first"));
        KmsClientRegistry.clients.add(second);
        try {
            assertSame(second, KmsClientRegistry.getClient("android-keystore://second"));
        } finally {
            // The registry list is static, so it is emptied even when the assertion fails, keeping
            // later tests unaffected.
            KmsClientRegistry.clients.clear();
        }
    }

    @Test
    public void aDatabaseSetAsideIsRenamedWithItsWalNeverOverwrittenOrDeleted() throws Exception {
        File db = new File(context.getCacheDir(), "q/app_database_enc");
        db.getParentFile().mkdirs();
        Files.write(db.toPath(), "main".getBytes());
        Files.write(new File(db.getPath() + "-wal").toPath(), "wal".getBytes());
        // Quarantining twice with the same reason, which becomes bad_reason_ in the file name
        // followed by a timestamp. The second move of the main file gets a new name, possibly with
        // a .1 suffix when the stamp repeats, instead of overwriting the first. By then no WAL
        // file is left to move.
        DatabaseEncryptionHelper.quarantineDatabaseFiles(db, "bad reason!");
        Files.write(db.toPath(), "again".getBytes());
        DatabaseEncryptionHelper.quarantineDatabaseFiles(db, "bad reason!");

        List<String> kept = new ArrayList<>();
        for (File file : db.getParentFile().listFiles()) {
            // The regex strips the eight-digit_six-digit stamp and any .1 suffix so names compare
            // regardless of when the test runs.
            kept.add(file.getName().replaceAll("\\.\\d{8}_\\d{6}(\\.1)?$", "") + "=" + new String(Files.readAllBytes(file.toPath())));
        }
        Collections.sort(kept);
        // Three files remain: both main-file contents and the single WAL, so neither call deleted
        // or overwrote a file.
        assertEquals(Arrays.asList("app_database_enc-wal.bad_reason_=wal", "app_database_enc.bad_reason_=again", "app_database_enc.bad_reason_=main"), kept);
    }
}
