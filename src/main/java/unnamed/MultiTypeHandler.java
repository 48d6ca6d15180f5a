/*
 * One class plays many unrelated roles and keeps the object it acts on in target. Some methods
 * branch on the type byte set by the constructor, and others simply cast target to the class they
 * expect, so each method must be called on a handler built for that role, or the cast fails with
 * ClassCastException. The roles include OkHttp callbacks for a product lookup (type 7) and for a
 * catalog zip download into MainActivity's cache, a Tink keyset builder, tracking of bound service
 * connections in a map, app-compat menu callbacks, a SQLite query over a SqlStatement, a protobuf
 * writer around a CodedWriter, and size reporting for an extended floating action button.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.viewpager2.widget.ViewPager2;

import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.security.SecureKeyStore;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.subtle.Random;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;
import java.util.Enumeration;
import java.util.zip.ZipEntry;

import org.apache.commons.lang3.reflect.FieldUtils;
import com.google.common.util.concurrent.FutureCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.BufferedSource;

import org.json.JSONObject;

public class MultiTypeHandler implements MenuPresenter.Callback, Callback, FutureCallback, FutureResolver,
        ViewCommand, SupportSQLiteQuery, MapResultCallback, MapChangeCallback, ButtonSize, ProtoWriter {

    /**
     * Lazily created handler of type 1, whose target is a new ConcurrentHashMap; volatile so the
     * double-checked locking in getInstance publishes the object fully.
     */
    public static volatile MultiTypeHandler instance;
    public static final Object lock = new Object();
    /**
     * Built with the (byte, boolean) constructor, so its target stays null.
     */
    public static final MultiTypeHandler DEFAULT_INSTANCE = new MultiTypeHandler((byte)2, false);
    public final byte type;
    public Object target;

    public MultiTypeHandler(byte type) {
        this.type = type;
        // Type 21 gets an LRU cache holding at most 128 entries, type 6 an AnimationHolder, and
        // every other type a ConcurrentHashMap, as the service binding methods expect.
        switch (this.type) {
            case 21:
                this.target = new LruCache<>(128);
                break;
            case 6:
                this.target = new AnimationHolder((byte)25);
                break;
            default:
                this.target = new ConcurrentHashMap<>();
                break;
        }
    }

    public MultiTypeHandler(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    public MultiTypeHandler(byte type, boolean trigger) {
        this.type = type;
    }

    public MultiTypeHandler(PaintSource target, String trigger) {
        this.type = (byte) 7;
        this.target = target;
    }

    /**
     * Links the writer back to this handler through its wrapper field, which writeMessage and
     * writeGroup pass to the codec when writing nested values.
     */
    public MultiTypeHandler(CodedWriter target) {
        this.type = (byte) 22;
        Charset charset = CharsetHolder.CHARSET;
        this.target = target;
        target.wrapper = this;
    }

    /**
     * Indexes each ComponentProvider's component by its runtime class; if two components share a
     * class, only the one iterated last is kept, and the set's iteration order decides which one
     * that is.
     */
    public MultiTypeHandler(Set set) {
        this.type = (byte)0;
        target = new HashMap<>();
        for (Object obj : set) {
            ((HashMap)target).put(((ComponentProvider) obj).component.getClass(), ((ComponentProvider) obj).component);
        }
    }

    public static MultiTypeHandler getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new MultiTypeHandler((byte)1);
                }
            }
        }
        MultiTypeHandler result = instance;
        Objects.requireNonNull(result);
        return result;
    }

    private void onIgnoredFailure(Call call, IOException e) {
    }

    @Override
    public void onFailure(Throwable t) {
        // The throwable is not inspected; any failure just closes the OnceClosable target.
        OnceClosable deferred = (OnceClosable) target;
        deferred.close();
    }

    @Override
    public void onSuccess(Object o) {
        Void result = (Void)o;
    }

    @Override
    public Object attachFuture(FutureResult result) {
        FutureHolder2 holder = (FutureHolder2) target;
        // The check requires holder.result to still be null, so a second attachment fails it
        // instead of replacing the first result.
        Checks.checkState("The result can only set once!", holder.result == null);
        holder.result = result;
        return "FutureChain[" + holder + "]";
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Type 7 handles a product lookup for a barcode entry; every other type treats the
        // response as a catalog zip download for MainActivity.
        switch (type) {
            case 7: {
                PaintSource request = (PaintSource) target;
                // The outer catch swallows every Exception, so a failed or unparsable lookup
                // leaves the UI unchanged and nothing reaches the caller.
                try {
                    try {
                        boolean successful = response.isSuccessful();
                        ResponseBody body = response.body();
                        if (successful && body != null) {
                            BufferedSource source = body.source();
                            String text;
                            try {
                                MediaType contentType = body.contentType();
                                Charset charset;
                                // The charset comes from the Content-Type header when it names one
                                // and is otherwise UTF-8; bomAwareCharset then lets a byte-order
                                // mark at the start of the body override it.
                                if (contentType == null || (charset = contentType.charset()) == null) {
                                    charset = Util.UTF_8;
                                }
                                text = source.readString(Util.bomAwareCharset(source, charset));
                            } catch (Throwable e) {
                                if (source != null) {
                                    try {
                                        source.close();
                                    } catch (Throwable closeError) {
                                        e.addSuppressed(closeError);
                                    }
                                }
                                throw e;
                            }
                            source.close();

                            // Expects a top-level "result" object. productName is taken only when
                            // "found" is true, and a missing or blank name stays empty, so no
                            // alert is shown. Example: {"result":{"found":true,"productName":" Tea
                            // "}} yields "Tea".
                            JSONObject jsonObject = new JSONObject(text).optJSONObject("result");
                            String productName = "";
                            if (jsonObject != null && jsonObject.optBoolean("found", false)) {
                                productName = jsonObject.optString("productName", "").trim();
                            }

                            if (!TextUtils.isEmpty(productName)) {
                                androidx.fragment.app.Fragment fragment = (BarcodeEntryFragment) request.fragment;
                                // The fragment may have been detached while the request was in
                                // flight, so the alert is posted only while the fragment is added
                                // and still has an activity.
                                if (fragment.isAdded() && fragment.getActivity() != null) {
                                    Activity activity = fragment.requireActivity();
                                    int position = request.position;
                                    String code = (String) request.code;
                                    activity.runOnUiThread(new ReturnAlertAction(request, position, code, productName, (byte)1));
                                }
                            }
                        }
                    } catch (Throwable e) {
                        try {
                            response.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                        throw e;
                    }
                    // On success the response is closed here, and on failure the catch above
                    // closes it, so each path closes it once.
                    response.close();
                } catch (Exception e) {
                    // A failed product lookup is ignored.
                }
                return;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                try {
                    boolean successful = response.isSuccessful();
                    ResponseBody body = response.body();
                    if (successful && body != null) {
                        Pattern pattern = MainActivity.quantityPattern;
                        activity.deleteCacheFile("HXHcommodity.xls");
                        activity.deleteCacheFile("HXHcommodity.xlsx");

                        File zipFile = new File(activity.getCacheDir(), "HXHcommodity.zip");
                        // Streams the body to disk in 4096-byte chunks instead of loading it
                        // whole; try-with-resources closes the file even when a read fails.
                        try (FileOutputStream fos = new FileOutputStream(zipFile)) {
                            byte[] buf = new byte[4096];
                            InputStream inputStream = body.byteStream();
                            while (true){
                                int read = inputStream.read(buf);
                                if (read == -1) break;
                                fos.write(buf, 0, read);
                            }
                        }

                        try {
                            net.lingala.zip4j.ZipFile zipFileReader = new net.lingala.zip4j.ZipFile(zipFile);
                            // Only an encrypted archive needs a password; a failure while fetching
                            // it is logged and treated like a missing password.
                            if (zipFileReader.isEncrypted()) {
                                String password = null;
                                try {
                                    password = SecureKeyStore.getZipDecryptPassword();
                                } catch (Exception e) {
                                    Log.w("MainActivity", "", e);
                                }

                                // Without a password the download is discarded: the zip is
                                // deleted, an error and an activity task are posted to the UI
                                // thread, and a second activity task runs on a new thread named
                                // cloud-catalog-import.
                                if (password == null || password.isEmpty()) {
                                    zipFile.delete();
                                    activity.runOnUiThread(new ErrorRunnable(this, (byte) 2));
                                    activity.runOnUiThread(new ActivityTask(activity, (byte) 10));
                                    new Thread(new ActivityTask(activity, (byte) 11), "cloud-catalog-import").start();
                                    return;
                                }
                                zipFileReader.setPassword(password.toCharArray());
                            }
                            // Every entry is checked before anything is extracted, so a single
                            // entry that resolves outside the cache directory rejects and deletes
                            // the whole archive.
                            if (!entriesStayInside(zipFile, activity.getCacheDir())) {
                                zipFile.delete();
                                activity.runOnUiThread(new ErrorRunnable(this, (byte)3));
                                return;
                            }
                            zipFileReader.extractAll(activity.getCacheDir().getAbsolutePath());
                            File importedFile = activity.findCachedCatalogFile();
                            // A null result from findCachedCatalogFile after extraction is handled
                            // like a rejected archive: the zip is deleted and the same error is
                            // posted.
                            if (importedFile == null) {
                                zipFile.delete();
                                activity.runOnUiThread(new ErrorRunnable(this, (byte)3));
                                return;
                            }
                            // The Handler is bound to the main looper, so the delayed deletion
                            // runs on the main thread and not on this callback's thread.
                            Handler delay = new Handler(Looper.getMainLooper());
                            // Delete the temporary zip after 300 ms
                            delay.postDelayed(new DeleteFileRunnable(zipFile, (byte)3), 300L);
                            activity.runOnUiThread(new FileImportRunnable(activity, importedFile, (byte) 0));
                            return;
                        } catch (net.lingala.zip4j.exception.ZipException e) {
                            activity.runOnUiThread(new ErrorRunnable(this, (byte)4));
                            activity.runOnUiThread(new FileImportRunnable(activity, zipFile, (byte)1));
                        }
                    } else {
                        activity.runOnUiThread(new ErrorRunnable(this, (byte)5));
                    }
                } finally {
                    // The finally closes the response on every path of this branch, including the
                    // early returns and an IOException from writing the file.
                    response.close();
                }
                return;
            }
        }
    }

    /**
     * Resolves each entry name against baseDir and compares canonical paths, so ".." segments and
     * symbolic links are resolved before the check. basePath ends with the separator, so a sibling
     * such as cache2 next to cache does not match. Example: the entry "../shared_prefs/a.xml"
     * resolves outside the cache directory and the method returns false.
     */
    private static boolean entriesStayInside(File zipFile, File baseDir) throws IOException {
        String basePath = baseDir.getCanonicalPath() + File.separator;
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String path = new File(baseDir, entries.nextElement().getName()).getCanonicalPath();
                if (!path.startsWith(basePath)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only valid when target is an AnimationHolder, as the (byte) constructor builds for type 6;
     * clears the callback on that holder's callback holder.
     */
    public void resetCallback() {
        ((CallbackHolder)((AnimationHolder)target).callbackHolder).setCallback(null);
    }

    /**
     * target must be a Keyset.Builder. New key material comes from Registry.newKeyData for the
     * template and is added under an unused random id, and locking on this keeps the id check and
     * the add together for other callers that also lock this handler.
     */
    public void addKey(KeyTemplate keyTemplate) throws GeneralSecurityException {
        synchronized(this) {
            Keyset.Key key = createKey(Registry.newKeyData(keyTemplate), keyTemplate.getOutputPrefixType());
            ((Keyset.Builder) target).addKey(key);
        }
    }

    public boolean hasKeyId(int keyId) {
        synchronized(this) {
            Iterator iterator = Collections.unmodifiableList(((Keyset.Builder) target).getKeyList()).iterator();
            while (iterator.hasNext()) {
                if (((Keyset.Key) iterator.next()).getKeyId() == keyId) {
                    return true;
                }
            }
            return false;
        }
    }

    public synchronized KeysetHandle getKeysetHandle() throws GeneralSecurityException {
        return CleartextKeysetHandle.fromKeyset(((Keyset.Builder) target).build());
    }

    public Keyset.Key createKey(KeyData keyValue, OutputPrefixType prefixType) throws GeneralSecurityException {
        synchronized(this) {
            int keyId = 0;
            // Pick a random id that is not used yet
            synchronized(this) {
                boolean keyFound = true;
                // Draws random ints until one is not in the keyset, so ids stay unique within the
                // builder; the loop always runs at least once, and hasKeyId can take the same lock
                // again because Java monitors are reentrant.
                while (keyFound){
                    keyId = Random.randInt();
                    keyFound = hasKeyId(keyId);
                }
            }

            // The prefix type is checked only after an id has been chosen; UNKNOWN_PREFIX is
            // rejected, and any other prefix type yields an ENABLED key.
            if (prefixType == OutputPrefixType.UNKNOWN_PREFIX) {
                throw new GeneralSecurityException("unknown output prefix type");
            }
            return Keyset.Key.newBuilder()
                    .setKeyData(keyValue)
                    .setKeyId(keyId)
                    .setStatus(KeyStatusType.ENABLED)
                    .setOutputPrefixType(prefixType)
                    .build();
        }
    }

    /**
     * target maps each tracked connection to the connection that was passed to bindService, as
     * filled in by bindServiceSafely. IllegalArgumentException, IllegalStateException and
     * NoSuchElementException from unbinding are ignored on both paths.
     */
    public void unbindServiceSafely(Context context, ServiceConnection originalServiceConnection) {
        ConcurrentHashMap connectionMap = ((ConcurrentHashMap)target);
        // Tracked connections are unbound through their stored entry.
        if (!(originalServiceConnection instanceof ServiceConnectionWrapper) && connectionMap.containsKey(originalServiceConnection)) {
            try {
                ServiceConnection trackedConnection = (ServiceConnection) connectionMap.get(originalServiceConnection);
                try {
                    context.unbindService(trackedConnection);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                }
            } finally {
                // The entry is removed even when unbinding throws, so the map never keeps a
                // connection whose unbind has already been attempted.
                connectionMap.remove(originalServiceConnection);
            }
        } else {
            try {
                context.unbindService(originalServiceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The product lookup (type 7) ignores network failures; the catalog download reports them
        // on MainActivity's UI thread.
        switch (type) {
            case 7:
                break;
            default:
                Activity activity = (MainActivity) target;
                // Host lookup failures and timeouts get their own message.
                if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                    activity.runOnUiThread(new ErrorRunnable(this, (byte)0));
                } else {
                    activity.runOnUiThread(new ErrorRunnable(this, (byte)1));
                }
        }

    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean visible) {
        // For type 3 target is a BaseMenuPresenter; for other types it is a ToolbarWrapper, which
        // closes its action menu.
        switch (type) {
            case 3:
                // Closing a submenu also closes its root menu before the presenter's own callback
                // is told.
                if (menuBuilder instanceof SubMenuBuilder) {
                    ((SubMenuBuilder)menuBuilder).getRootMenu().close(false);
                }

                MenuPresenter.Callback callback = ((BaseMenuPresenter)target).getCallback();
                if (callback != null) {
                    callback.onCloseMenu(menuBuilder, visible);
                }
                break;
            default:
                ((ToolbarWrapper)target).closeActionMenu(menuBuilder);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        switch (type) {
            case 3:
                BaseMenuPresenter presenter = (BaseMenuPresenter) target;
                // mMenu and mOpenSubMenuId are private to the presenter, so they are reached
                // through reflection. The presenter's own menu is neither recorded nor forwarded
                // and returns false, and so does any submenu when there is no callback.
                if (subMenu != readField(presenter, "mMenu")) {
                    writeField(presenter, "mOpenSubMenuId", ((SubMenuBuilder)subMenu).getItem().getItemId());
                    MenuPresenter.Callback callback = presenter.getCallback();
                    if (callback != null) {
                        return callback.onOpenSubMenu(subMenu);
                    }
                }
                return false;
            default:
                // In the toolbar case the submenu is reported to the window callback, if there is
                // one, and the method always returns true.
                Window.Callback windowCallback = ((ToolbarWrapper)target).window.getCallback();
                if (windowCallback != null) {
                    windowCallback.onMenuOpened(108, subMenu);
                }
                return true;
        }
    }

    @Override
    public boolean advancePage(View previousView) {
        // previousView must be a ViewPager2, and target an ArchiveRepository whose context is the
        // pager to move. Example: a previous item of 2 smooth-scrolls that pager to 3. When user
        // input is disabled nothing moves, but true is still returned.
        ViewPager2 previousPager = (ViewPager2) previousView;
        ArchiveRepository delegate = (ArchiveRepository)target;
        int nextItem = previousPager.getCurrentItem() + 1;
        ViewPager2 viewPager = (ViewPager2) delegate.context;
        if (viewPager.isUserInputEnabled()) {
            viewPager.setCurrentItem(nextItem, true);
        }
        return true;
    }

    @Override
    public void onMapReceived(Map params) {
        // Type 19 is the notification settings screen: its log link is enabled again and its
        // settings are reloaded directly. Any other type posts the received map to the legacy
        // watch activity's UI thread.
        if (type == 19) {
            TeamNotificationSettingsActivity settings = (TeamNotificationSettingsActivity) target;
            settings.logLinkText.setEnabled(true);
            settings.loadSettings();
            return;
        }
        ((TeamLegacyWatchActivity)target).runOnUiThread(new TaskRunnable6(this, params, (byte)2));
    }

    @Override
    public void onMapChanged(Map changes) {

    }

    @Override
    public int getPaddingStart() {
        return extendedPadding("extendedPaddingStart");
    }

    @Override
    public int getFabHeight() {
        // Returns the private extendedPaddingEnd value, not a measured height.
        return extendedPadding("extendedPaddingEnd");
    }

    @Override
    public void onError(String error) {
        // Type 18 posts the error to the legacy watch activity's UI thread; any other type
        // re-enables the settings save button and shows the message in a long toast.
        switch (type) {
            case 18:
                ((TeamLegacyWatchActivity)target).runOnUiThread(new TaskRunnable6(this, error, (byte)1));
                break;
            default:
                ((TeamNotificationSettingsActivity)target).saveButton.setEnabled(true);
                Toast.makeText((TeamNotificationSettingsActivity)target, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        // Binding starts at index 1, matching SQLite's 1-based parameter indexes, so
        // bindingTypes[0] is never read and getArgCount subtracts one. Type 1 binds a long, 2 a
        // double, 3 a string, 4 a blob and 5 null; any other value leaves the slot unbound.
        // Example: bindingTypes {0, 3, 1} binds stringBindings[1] at 1 and longBindings[2] at 2.
        SqlStatement statement = (SqlStatement) target;
        int length = statement.bindingTypes.length;
        for (int i = 1; i < length; i++) {
            int bindingType = statement.bindingTypes[i];
            if (bindingType != 1) {
                if (bindingType != 2) {
                    if (bindingType != 3) {
                        if (bindingType != 4) {
                            if (bindingType == 5) {
                                program.bindNull(i);
                            }
                        } else {
                            program.bindBlob(i, statement.blobBindings[i]);
                        }
                    } else {
                        program.bindString(i, statement.stringBindings[i]);
                    }
                } else {
                    program.bindDouble(i, statement.doubleBindings[i]);
                }
            } else {
                program.bindLong(i, statement.longBindings[i]);
            }
        }
    }

    @Override
    public int getArgCount() {
        return ((SqlStatement)this.target).bindingTypes.length - 1;
    }

    @Override
    public String getSql() {
        return ((SqlStatement)this.target).sql;
    }

    /** A field that the served library keeps private. */
    private static Object readField(Object owner, String field) {
        try {
            return FieldUtils.readField(owner, field, true);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes a private field with forced access; an access failure becomes an unchecked
     * IllegalStateException, as in readField.
     */
    private static void writeField(Object owner, String field, Object value) {
        try {
            FieldUtils.writeField(owner, field, value, true);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The button's extended start or end padding, which material keeps private. */
    public int extendedPadding(String field) {
        // The unboxing cast assumes the field holds an Integer, and an IllegalAccessException is
        // rethrown unchecked.
        try {
            return (Integer) FieldUtils.readField(target, field, true);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton)target).getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) target;
        // Replaces the button's current start and end padding with its extended paddings. Example:
        // a measured width of 200, paddings of 16 and 16, and extended paddings of 20 and 24 give
        // 200 - 32 + 44 = 212.
        return button.getMeasuredWidth() - button.getPaddingStart() - button.getPaddingEnd() + extendedPadding("extendedPaddingStart") + extendedPadding("extendedPaddingEnd");
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    public void writeMessage(int fieldNumber, Object value, MessageCodec writer) {
        LazyDefault messageValue = (LazyDefault) value;
        CodedWriter protoWriter = (CodedWriter) target;
        // Length-delimited field: the tag is the field number shifted left three bits with wire
        // type 2, followed by the payload size and then the payload. Example: field 5 gives tag
        // 42.
        protoWriter.writeVarint((fieldNumber << 3) | 2);
        protoWriter.writeVarint(messageValue.serializedSize(writer));
        // The codec writes into protoWriter.wrapper, the handler linked by the CodedWriter
        // constructor, and not into the raw writer.
        writer.writeTo(messageValue, protoWriter.wrapper);
    }

    public void writeGroup(int fieldNumber, Object value, MessageCodec writer) {
        LazyDefault messageValue = (LazyDefault) value;
        CodedWriter protoWriter = (CodedWriter) this.target;
        // Group encoding has no length prefix: the value sits between a start tag of wire type 3
        // and an end tag of wire type 4 with the same field number.
        protoWriter.writeTag(fieldNumber, 3);
        writer.writeTo(messageValue, protoWriter.wrapper);
        protoWriter.writeTag(fieldNumber, 4);
    }

    public void resetUiState(int step) {
        ProductsFragment fragment = (ProductsFragment) target;
        // A step of zero or less does nothing. A positive step clears the fragment's cache, resets
        // loadScheduled and, if the fragment still has an activity, posts a follow-up task to its
        // UI thread.
        if (step > 0) {
            ThreadLocal local = ProductsFragment.dateFormat;
            fragment.clearCache();
            fragment.loadScheduled = false;
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new DeferredTask2(this, (byte)10));
            }
        }
    }

    /**
     * target is the connection map shared with unbindServiceSafely. A non-wrapper connection is
     * recorded before binding and removed again if bindService throws or returns false, so only
     * successful bindings stay tracked; wrappers are bound without tracking.
     */
    public boolean bindServiceSafely(Context context1, String tag, Intent intent1, ServiceConnection originalServiceConnection, int flags, Executor executorService) {
        ConcurrentHashMap connectionMap = ((ConcurrentHashMap)target);
        ComponentName componentName = intent1.getComponent();

        stoppedCheck: {
            // Without an explicit component there is no package to inspect. A package that cannot
            // be found is also bound normally, and only a stopped package returns false without
            // binding.
            if (componentName != null) {
                String packageName = componentName.getPackageName();
                "com.google.android.gms".equals(packageName);
                try {
                    // 0x200000: the target package is in the stopped state
                    if ((context1.getPackageManager().getApplicationInfo(packageName, 0).flags & 0x200000) == 0) {
                        break stoppedCheck;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    break stoppedCheck;
                }
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }

        boolean bound;
        if (!(originalServiceConnection instanceof ServiceConnectionWrapper)) {
            // putIfAbsent keeps an existing entry; a different connection already stored under an
            // equal key is only logged, and binding continues.
            ServiceConnection callback = (ServiceConnection)connectionMap.putIfAbsent(originalServiceConnection, originalServiceConnection);
            if (callback != null && originalServiceConnection != callback) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                        originalServiceConnection, tag, intent1.getAction()));
            }

            try {
                // The Executor overload of bindService exists from API 29, so older devices or a
                // null executor fall back to the flags overload.
                if (Build.VERSION.SDK_INT >= 29 && executorService != null) {
                    bound = context1.bindService(intent1, flags, executorService, originalServiceConnection);
                } else {
                    bound = context1.bindService(intent1, originalServiceConnection, flags);
                }
            } catch (Throwable e) {
                connectionMap.remove(originalServiceConnection, originalServiceConnection);
                throw e;
            }

            if (!bound) {
                connectionMap.remove(originalServiceConnection, originalServiceConnection);
                return false;
            }
        } else {
            bound = Build.VERSION.SDK_INT >= 29 && executorService != null
                    ? context1.bindService(intent1, flags, executorService, originalServiceConnection)
                    : context1.bindService(intent1, originalServiceConnection, flags);
        }
        return bound;
    }

    public void focusCurrentView() {
        View currentView = (View) target;
        if (currentView != null) {
            View targetFocus;
            // Text editors and views in edit mode take focus themselves; otherwise the view that
            // already has focus in the window is used, with the content root as the fallback.
            if (currentView.isInEditMode() || currentView.onCheckIsTextEditor()) {
                currentView.requestFocus();
                targetFocus = currentView;
            } else {
                targetFocus = currentView.getRootView().findFocus();
            }
            if (targetFocus == null) {
                targetFocus = currentView.getRootView().findViewById(android.R.id.content);
            }
            // The FocusRunnable is posted only when the chosen view's window has focus; otherwise
            // nothing happens.
            if (targetFocus != null && targetFocus.hasWindowFocus()) {
                targetFocus.post(new FocusRunnable(targetFocus, (byte) 8));
            }
        }
    }

    public void hideKeyboard() {
        View targetView = (View) target;
        if (targetView != null) {
            // Hides the soft keyboard for the window that holds the target view, identified by its
            // window token; a null target does nothing.
            InputMethodManager imm = (InputMethodManager) targetView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(targetView.getWindowToken(), 0);
        }
    }
}
