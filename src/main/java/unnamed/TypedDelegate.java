/*
 * A single multi-role callback class: the byte type, fixed by whichever constructor ran, decides
 * how target and extra are read, and every method casts them to the objects its role expects. It
 * wraps a Room database driver to open and initialize SQLite connections under a per-file lock. It
 * also searches child views by bounds with one reused BoundFlags, restyles seek bar drawables with
 * rounded, tiled bitmaps, saves an OkHttp download to a file, and handles print, cache-clear,
 * scanner and surface results. Calling a method on an instance built for another role fails at a
 * cast or on a null field.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

import androidx.appcompat.widget.TintTypedArray;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsSeekBar;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.SettingsActivity;
import cn.ixmetec.hxhcheck.AppDatabase_Impl;

import com.google.android.material.button.MaterialButton;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TypedDelegate implements Callback, DatabaseDriver, ActionListener, UpdateCallback, ResultListener, ResultReceiver {
    /**
     * Role selector read by onError and toString; constructors fix it to 0, 1, 2, 3, 4, 7, 12 or
     * 15, or to any caller-given byte.
     */
    public final byte type;
    /**
     * Primary collaborator of the role, such as the wrapped driver, the seek bar, the bounds
     * callback, the button or the download path.
     */
    public Object target;
    /**
     * Secondary state of the role; toRoundedDrawable also fills it with the first bitmap it meets
     * when it is still null.
     */
    public Object extra;

    /**
     * Order matters: applyStyledDrawables reads index 0 as the indeterminate drawable and index 1
     * as the progress drawable.
     */
    public static final int[] drawableAttrs = new int[] {
            android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    public TypedDelegate(Object target, Object extra, byte type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    public TypedDelegate(AppDatabase_Impl owner) {
        this.type = 0;
        this.target = owner;
        // The owner goes in target and a fresh EntityDao built with byte 1 goes in extra.
        this.extra = new EntityDao((byte) 1);
    }

    /**
     * Both fragment constructors use type 7, but the androidx fragment is stored in target and the
     * platform fragment in extra.
     */
    public TypedDelegate(androidx.fragment.app.Fragment fragment) {
        this.type = 7;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.target = fragment;
    }

    public TypedDelegate(Fragment fragment) {
        this.type = 7;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.extra = fragment;
    }

    public TypedDelegate(AbsSeekBar view) {
        this.type = 1;
        this.target = view;
    }

    public TypedDelegate(SqliteCallbackHolder holder, DatabaseDriver delegate) {
        this.type = 3;
        // getClass() serves as a null check, so a null delegate fails here rather than later in
        // open.
        delegate.getClass();
        this.extra = holder;
        this.target = delegate;
    }

    public TypedDelegate(LayoutParamsHolder lp) {
        this.type = 2;
        // Only extra is set; target stays null.
        this.extra = lp;
    }

    /**
     * The two objects are swapped on storage: the target argument lands in extra and the extra
     * argument in target; the boolean is not read.
     */
    public TypedDelegate(byte type, Object target, Object extra, boolean x) {
        this.type = type;
        this.target = extra;
        this.extra = target;
    }

    public TypedDelegate(BoundsCallback callback) {
        type = 12;
        this.target = callback;
        // One BoundFlags is made per instance and reused by findChildView and matchesView, which
        // overwrite all its fields on every call.
        BoundFlags boundFlags = new BoundFlags();
        boundFlags.flags = 0;
        this.extra = boundFlags;
    }

    public TypedDelegate() {
        // Both target and extra stay null.
        this.type = 15;
    }

    public TypedDelegate(Position start, Position end) {
        type = 4;
        // Precondition: the start position may not come after the end position.
        Checks.checkArgument(start.index <= end.index);
        this.target = start;
        this.extra = end;
    }

    /**
     * Scans children from index toward toIndex, which is excluded, returning the first view
     * matching the preferred flags or else the last one matching the acceptable flags.
     */
    public View findChildView(int index, int toIndex, int preferredBoundsFlags,
                              int acceptableBoundsFlags) {
        BoundFlags boundFlags = (BoundFlags) extra;
        BoundsCallback callback = (BoundsCallback) target;
        final int start = callback.getParentStart();
        final int end = callback.getParentEnd();
        // Direction follows the bounds: index 5 and toIndex 0 visit 5, 4, 3, 2, 1; equal bounds
        // skip the loop and return null.
        final int next = toIndex > index ? 1 : -1;

        View acceptableMatch = null;
        for (int i = index; i != toIndex; i += next) {
            final View view = callback.getChildAt(i);
            final int childStart = callback.getChildStart(view);
            final int childEnd = callback.getChildEnd(view);
            boundFlags.parentStart = start;
            boundFlags.parentEnd = end;
            boundFlags.childStart = childStart;
            boundFlags.childEnd = childEnd;
            // A flag mask of 0 switches that test off, so with both masks 0 the result is always
            // null.
            if (preferredBoundsFlags != 0) {
                boundFlags.flags = preferredBoundsFlags;
                if (boundFlags.boundsMatch()) {
                    return view;
                }
            }
            // Later acceptable matches overwrite earlier ones, while a preferred match ends the
            // scan at once.
            if (acceptableBoundsFlags != 0) {
                boundFlags.flags = acceptableBoundsFlags;
                if (boundFlags.boundsMatch()) {
                    acceptableMatch = view;
                }
            }
        }
        return acceptableMatch;
    }

    @Override
    public void onSuccess(Map summaryData) {
        // Nothing is shown or reloaded once the fragment is no longer added.
        PrintJobListFragment fragment = (PrintJobListFragment) extra;
        if (!fragment.isAdded())return;

        // Fills the string resource with three counts from the summary, each read with 0 as its
        // fallback.
        String msg = fragment.getString(2131887019, new Object[] {
                BarcodeRules.getInt(summaryData, "voidedTokens", 0),
                BarcodeRules.getInt(summaryData, "otherPrintCount", 0),
                BarcodeRules.getInt(summaryData, "otherLabelCount", 0)
        });
        ToastUtil.showMessage((FragmentActivity) target, msg);
        // Reloads the list after the toast so the new counts show.
        fragment.refresh();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        final MainActivity mainActivity = (MainActivity) extra;
        // OkHttp calls back off the main thread, so the failure runnable is posted to the UI
        // thread; byte 0 marks a transport failure.
        mainActivity.runOnUiThread(new DownloadFailedRunnable(this, (byte) 0));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final MainActivity mainActivity = (MainActivity) extra;
        // target holds the local file path the body is written to, not a remote address.
        final String url = (String) target;
        if (response.isSuccessful()) {
            // Try-with-resources closes both the response and the output file even if the copy
            // throws.
            try (response; FileOutputStream fos = new FileOutputStream(url)) {
                InputStream is = response.body().byteStream();
                byte[] buffer = new byte[4096];
                int bytesRead;
                // Copies in 4096-byte chunks until read reports end of stream with -1.
                while ((bytesRead = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, bytesRead);
                }
            }
            // Reached only after the whole body was written and both streams closed, so the opened
            // file is complete.
            mainActivity.runOnUiThread(new OpenFileRunnable(this, url, (byte) 16));
        } else {
            response.close();
            // Byte 1 separates an unsuccessful HTTP status from the transport failure posted by
            // onFailure.
            mainActivity.runOnUiThread(new DownloadFailedRunnable(this, (byte) 1));
        }
    }

    /**
     * Tests a single view against a fixed flag mask, filling the shared BoundFlags the same way
     * findChildView does.
     */
    public boolean matchesView(View view) {
        BoundFlags boundFlags = (BoundFlags) extra;
        BoundsCallback callback = (BoundsCallback) target;

        final int start = callback.getParentStart();
        final int end = callback.getParentEnd();
        final int childStart = callback.getChildStart(view);
        final int childEnd = callback.getChildEnd(view);
        boundFlags.parentStart = start;
        boundFlags.parentEnd = end;
        boundFlags.childStart = childStart;
        boundFlags.childEnd = childEnd;
        // combined bound flags the view has to satisfy
        boundFlags.flags = 24579;
        return boundFlags.boundsMatch();
    }

    public void applyStyledDrawables(AttributeSet attrs, int defStyle) {
        AbsSeekBar view = (AbsSeekBar) target;
        Context context = view.getContext();
        final TintTypedArray styled =
                TintTypedArray.obtainStyledAttributes(context, attrs, drawableAttrs, defStyle, 0);

        Drawable drawable = styled.getDrawable(0);
        if (drawable != null) {
            // Animated indeterminate drawables are rebuilt frame by frame, keeping the one-shot
            // setting and each frame duration.
            if (drawable instanceof AnimationDrawable) {
                final AnimationDrawable animDr = (AnimationDrawable) drawable;
                int count = animDr.getNumberOfFrames();
                final AnimationDrawable animDrR = new AnimationDrawable();
                animDrR.setOneShot(animDr.isOneShot());

                for (int i = 0; i < count; i++) {
                    Drawable frame = toRoundedDrawable(animDr.getFrame(i), true);
                    // Level 10000 is the top of the drawable level range, so each ClipDrawable
                    // frame shows its full width.
                    frame.setLevel(10000);
                    animDrR.addFrame(frame, animDr.getDuration(i));
                }
                animDrR.setLevel(10000);
                drawable = animDrR;
            }
            view.setIndeterminateDrawable(drawable);
        }

        drawable = styled.getDrawable(1);
        if (drawable != null) {
            // Passing false leaves the outer drawable unclipped; inside a LayerDrawable only
            // progress layers get clipped.
            view.setProgressDrawable(toRoundedDrawable(drawable, false));
        }
        // Recycling returns the typed array, so styled must not be used after this.
        styled.recycle();
    }

    /** Copies the drawable, turning bitmaps into tiled shapes with rounded corners. */
    public Drawable toRoundedDrawable(Drawable drawable, boolean first) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable background = (LayerDrawable) drawable;
            int N = background.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[N];

            for (int i = 0; i < N; i++) {
                int id = background.getId(i);
                // Recurses into each layer, asking for a clip only on layers whose id is progress
                // or secondaryProgress.
                outDrawables[i] =
                        toRoundedDrawable(background.getDrawable(i),
                                (id == android.R.id.progress || id == android.R.id.secondaryProgress));
            }

            LayerDrawable clone = new LayerDrawable(outDrawables);
            // The new LayerDrawable starts with default layer settings, so id, gravity, size and
            // every inset are copied across per layer.
            for (int j = 0; j < N; j++) {
                clone.setId(j, background.getId(j));
                clone.setLayerGravity(j, background.getLayerGravity(j));
                clone.setLayerWidth(j, background.getLayerWidth(j));
                clone.setLayerHeight(j, background.getLayerHeight(j));
                clone.setLayerInsetLeft(j, background.getLayerInsetLeft(j));
                clone.setLayerInsetRight(j, background.getLayerInsetRight(j));
                clone.setLayerInsetTop(j, background.getLayerInsetTop(j));
                clone.setLayerInsetBottom(j, background.getLayerInsetBottom(j));
                clone.setLayerInsetStart(j, background.getLayerInsetStart(j));
                clone.setLayerInsetEnd(j, background.getLayerInsetEnd(j));
            }
            return clone;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable origin = (BitmapDrawable) drawable;
            final Bitmap bitmap = origin.getBitmap();

            if (extra == null) {
                // Only the first bitmap ever seen is kept; later bitmaps leave extra untouched.
                extra = bitmap;
            }

            RoundRectShape rs =
                    new RoundRectShape(new float[] {5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f}, null, null);
            ShapeDrawable dr = new ShapeDrawable(rs);
            dr.getPaint().setShader(
                    new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            dr.getPaint().setColorFilter(origin.getPaint().getColorFilter());

            // A left-anchored horizontal ClipDrawable shows a share of its width set by the level,
            // as progress bars need.
            return (first) ? new ClipDrawable(dr, Gravity.LEFT, ClipDrawable.HORIZONTAL) : dr;
        } else {
            // Any other drawable type is returned as the same instance.
            return drawable;
        }
    }

    @Override
    public boolean hasConnectionPool() {
        // Answers by asking the wrapped driver.
        return ((DatabaseDriver)target).hasConnectionPool();
    }

    @Override
    public Object handle(Result param0) {
        final var target = (SaveCallback) this.target;
        final var extra = (Pair) this.extra;
        // The registry entry keyed by the pair is dropped while holding the callback object's
        // monitor, and the result is passed back unchanged.
        synchronized (target) {
            var registry = target.registry;
            ((ArrayMap)registry).remove(extra);
            return param0;
        }
    }

    @Override
    public void onError(String s) {
        switch (type){
            case 9:
                // Type 9 shows the error only while the fragment is still attached; every other
                // type takes the cache-clear path.
                PrintJobListFragment fragment = (PrintJobListFragment) extra;
                if (fragment.isAdded()) {
                    String errorMsg = s;
                    ToastUtil.showError( (FragmentActivity) target, errorMsg);
                }
                break;
            default:
                CacheClearHost cacheClearHost = (CacheClearHost)extra;
                SettingsActivity activity= (SettingsActivity) cacheClearHost.activity;
                MaterialButton button= (MaterialButton)target;
                // Restores the button to enabled and fully opaque before the message shows.
                button.setEnabled(true);
                button.setAlpha(1.0f);
                // A null or blank message is replaced by a string resource.
                if (s == null || s.trim().isEmpty()) {
                    s = activity.getString(2131887983);
                }
                ToastUtil.show(activity, s);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        int targets = ((Recorder) target).targets;
        // Cancellation is not logged when the target flags equal 2; all other failures are logged
        // with the decoded flags.
        if (targets == 2 && e instanceof CancellationException)
            return;
        ErrorLogger.error("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + CaptureFlags.describeFlags(targets),  e);
    }


    @Override
    public void onResult(boolean success) {
        MaterialButton button= (MaterialButton)target;
        // The button is restored whatever the outcome; a message appears only when the action
        // failed.
        button.setEnabled(true);
        button.setAlpha(1.0f);
        if (!success) {
            CacheClearHost host= (CacheClearHost)extra;
            SettingsActivity activity= (SettingsActivity) host.activity;
            ToastUtil.show(activity, activity.getString(2131887976));
        }
    }

    @Override
    public void onSuccess(Object barcodeOrNull) {
        ScannerHolder hold = (ScannerHolder) barcodeOrNull;
        // getClass() rejects a null result before the processor is read.
        hold.getClass();
        ProcessorHandle processor = (ProcessorHandle) ((MemberHost)extra).processor;
        // After the processor is released, the holder is closed here; otherwise it passes to the
        // submitted task and callback runnables.
        if(processor.released.get()) {
            hold.close();
        } else {
            processor.submit(new TaskRunnable2(processor,hold,(byte)24), new CallbackRunnable(hold,(byte)12));
        }
    }

    @Override
    public SQLiteConnection open(String fileName) {
        fileName.getClass();
        SqliteCallbackHolder callback = (SqliteCallbackHolder) extra;
        // The in-memory name is used as is; any other name is resolved to an absolute path in the
        // app's database folder.
        if (!fileName.equals(":memory:")) {
            fileName = callback.config.context.getDatabasePath(fileName).getAbsolutePath();
            fileName.getClass();
        }
        // false when taking the file lock failed; that failure gets wrapped below
        boolean rethrow = true;
        // The second argument is true only for a file database that is neither initialized nor
        // being initialized.
        KeyedLock lock = new KeyedLock(fileName,
                !callback.initialized && !callback.initializing && !fileName.equals(":memory:"));
        ReentrantLock threadLock = lock.lock;
        // The thread lock is held for the whole open and released both before the successful
        // return and in the final finally block.
        threadLock.lock();
        ProcessFileLock fileLock = lock.cache;
        Throwable failure;
        failed: {
            if (fileLock != null) {
                try {
                    fileLock.acquire();
                } catch (Throwable lockError) {
                    failure = lockError;
                    rethrow = false;
                    // A failure to take the file lock is the only case that clears rethrow, so
                    // only it becomes the "Unable to open database" error.
                    break failed;
                }
            }

            SQLiteConnection connection;
            try {
                // The thread lock is reentrant, so a nested open on the same thread during
                // initialize gets here and is refused.
                if (callback.initializing) {
                    throw new IllegalStateException(
                            "Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                }

                connection = ((DatabaseDriver) target).open(fileName);
                if (!callback.initialized) {
                    try {
                        // The flag is set only while initialize runs and cleared in finally, so a
                        // failed initialize does not leave it set.
                        callback.initializing = true;
                        callback.initialize(connection);
                    } finally {
                        callback.initializing = false;
                    }
                } else {
                    // Already-initialized databases get per-connection setup: NORMAL sync under
                    // write-ahead logging, FULL otherwise, then the open callback.
                    ConnectionSetup.configure(connection);
                    if (callback.config.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        SQLite.execSQL(connection, "PRAGMA synchronous = NORMAL");
                    } else {
                        SQLite.execSQL(connection, "PRAGMA synchronous = FULL");
                    }

                    callback.openCallback.onOpen(connection);
                }
            } catch (Throwable openError) {
                try {
                    if (fileLock != null) {
                        // On failure the lock channel is closed and cleared before the original
                        // error is rethrown; if closing fails, that error is the one reported.
                        FileChannel channel = (FileChannel) fileLock.channel;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                fileLock.channel = null;
                            }
                        }
                    }

                    throw openError;
                } catch (Throwable error) {
                    failure = error;
                    break failed;
                }
            }

            // After a successful open the channel is closed and cleared, so it stays open only
            // while the connection is set up.
            if (fileLock != null) {
                try {
                    FileChannel channel = (FileChannel) fileLock.channel;
                    if (channel != null) {
                        try {
                            channel.close();
                        } finally {
                            fileLock.channel = null;
                        }
                    }
                } catch (Throwable closeError) {
                    failure = closeError;
                    break failed;
                }
            }
            threadLock.unlock();
            return connection;
        }

        try {
            if (rethrow) {
                // sneakyThrow never returns; the throw keyword only tells the compiler control
                // ends here, and the original throwable surfaces unwrapped.
                throw sneakyThrow(failure);
            }
            throw new IllegalStateException("Unable to open database '" + fileName
                    + "'. Was a proper path / name used in Room's database builder?", failure);
        } finally {
            threadLock.unlock();
        }
    }

    @Override
    public String toString() {
        // Only type 5 prints as a parsed barcode, with target as the original barcode and extra as
        // the expiry date.
        return type != 5 ? super.toString() :
                "ParsedEncodedBarcode{" + "originalBarcode='" + (String) target + '\'' + ", expiryDate='" + (String) extra + '\'' + '}';
    }

    /** Throws any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so checked throwables pass through without being
        // declared or wrapped.
        throw (T) thrown;
    }
}
