/*
 * Works on the database file directly, on whatever thread runs call(). Export flushes the
 * write-ahead log and streams the file out. Import reads the whole document, checks the SQLite
 * header, closes any open instance and then overwrites the file.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import cn.ixmetec.hxhcheck.AppDatabase;

/**
 * The check settings' data file job: kind 0 writes the check database to the picked document, kind 1 puts the
 * picked document in its place (null when the document is not an SQLite database).
 */
public final class SettingsUriTask implements Function2 {
    public static final String DATABASE_NAME = "check_app_database";
    public final SettingsFragment fragment;
    public final Uri uri;
    public final byte kind;

    public SettingsUriTask(SettingsFragment fragment, Uri uri, byte kind) {
        this.fragment = fragment;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        Context context = this.fragment.requireContext().getApplicationContext();
        File file = context.getDatabasePath(DATABASE_NAME);
        if (this.kind == 0) {
            AppDatabase database = AppDatabase.getInstance(context);
            // A full WAL checkpoint moves committed pages from the -wal file into the main file,
            // so the raw copy below includes recent writes. The cursor is closed at once because
            // only the side effect is needed.
            database.getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(FULL)").close();
            try (InputStream in = new java.io.FileInputStream(file);
                 OutputStream out = context.getContentResolver().openOutputStream(this.uri)) {
                copy(in, out);
            }
            return Boolean.TRUE;
        }
        byte[] data;
        try (InputStream in = context.getContentResolver().openInputStream(this.uri)) {
            data = in.readAllBytes();
        }
        byte[] header = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);
        // The first 16 bytes must equal the SQLite header text and its trailing NUL. A shorter or
        // different document returns null and leaves the current file untouched.
        if (data.length < header.length || !Arrays.equals(Arrays.copyOf(data, header.length), header)) {
            return null;
        }
        // Under the AppDatabase class lock, the open instance is closed and cleared before its
        // file is overwritten, so no cached handle keeps using it.
        synchronized (AppDatabase.class) {
            AppDatabase open = AppDatabase.INSTANCE;
            if (open != null) {
                open.close();
                AppDatabase.INSTANCE = null;
            }
            // Any leftover -wal and -shm files belong to the old database, and deleting them keeps
            // SQLite from applying them to the imported file.
            new File(file.getPath() + "-wal").delete();
            new File(file.getPath() + "-shm").delete();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
        }
        return Boolean.TRUE;
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
