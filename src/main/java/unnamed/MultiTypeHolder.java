/*
 * Holds a one-byte kind tag and a target object, and serves as a single adapter for many callback
 * and writer interfaces. Each method casts target to the type it expects, and several methods also
 * switch on type to choose their behaviour. The constructor decides which methods a holder can
 * serve. The ClipData constructor (type 7) backs the ContentInfo builder methods, the CodedWriter
 * constructor (type 6) backs the write methods, and a byte[] target given to the generic
 * constructor is the AES key for the encrypted JSON pair. A method called on a holder whose target
 * has another class fails with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuHostHelper;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.viewpager2.widget.ViewPager2;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;
import cn.ixmetec.hxhapp.settings.PersonalNotificationSettingsActivity;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;
import cn.ixmetec.hxhcheck.MainActivityWithNav;

import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import org.apache.commons.collections4.Transformer;
import org.apache.commons.lang3.reflect.FieldUtils;
import org.json.JSONArray;

public final class MultiTypeHolder implements MenuBuilder.Callback, MenuPresenter.Callback, FutureCallback, ContentBuilder,
        ArrayContainerFactory, AsyncTransform, MapResultCallback, DialogCompleteListener, ViewCommand,
        ProtoWriter, MessageProvider, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Kind tag set once by the constructor; onMenuModeChange, onMenuItemSelected, onFailure,
     * onSuccess, onError and toString branch on it.
     */
    public final byte type;
    /**
     * Public and not final, so code outside the constructors can replace it; every method reads it
     * fresh and casts it on each call.
     */
    public Object target;

    private final void logThrowable(Throwable throwable) {}

    private final void logMenu(MenuBuilder menu) {}

    /** A field that the served library keeps private. */
    private static Object readField(Object owner, String field) {
        try {
            // The true argument forces access past Java visibility, so private fields can be read
            // by name.
            return FieldUtils.readField(owner, field, true);
        } catch (IllegalAccessException e) {
            // The checked exception is rethrown unchecked, so callers such as onMenuItemSelected
            // need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stores any target under any tag; the caller must pair them so that the casts in the methods
     * for that tag succeed.
     */
    public MultiTypeHolder(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Links the writer back to this holder through writer.wrapper; writeGroup and writeMessage
     * pass that wrapper to the schema, so nested fields are written through the same holder and
     * writer.
     */
    public MultiTypeHolder(CodedWriter writer) {
        this.type = 6;
        // Reading the field makes sure CharsetHolder is initialized first.
        Charset charset = CharsetHolder.CHARSET;
        this.target = writer;
        writer.wrapper = this;
    }

    public MultiTypeHolder(byte b) {
        this.type = b;
        // Builds its own target from the tag: 17 and 18 fetch shared objects, and any other value
        // gets a new ArrayContainer.
        switch (b) {
            case 17:
                // Reading the field makes sure AppContext is initialized first.
                HashSet behaviors = AppContext.loggingBehaviors;
                NsdInitializer.ensureInitialized();
                // Target becomes the SharedPreferences file with this fixed name, taken from the
                // application context.
                this.target = AppContext.applicationContext.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
                break;
            case 18:
                ComponentRegistry quirks = QuirkRegistry.DEVICE_QUIRKS;
                // Looks up the quirk by its class; a null lookup result passes through the cast
                // and leaves target null.
                this.target = (ExtraCroppingQuirk) QuirkRegistry.getQuirks().get(ExtraCroppingQuirk.class);
                break;
            default:
                this.target = ArrayContainer.create();
                break;
        }
    }

    public MultiTypeHolder(byte b, boolean z) {
        // Sets only the tag and leaves target null for the caller to assign.
        this.type = b;
    }

    public MultiTypeHolder(WindowInsetsController windowInsetsController) {
        // Type 20 with a helper that has no view and works through the given
        // WindowInsetsController.
        this.type = (byte) 20;
        this.target = new ImeInsetsHelper(null, (byte) 16);
        ((ImeInsetsHelper) this.target).insetsController = windowInsetsController;
    }

    public MultiTypeHolder(View view) {
        this.type = (byte) 20;
        // Also type 20, but the target class depends on the API level: an ImeInsetsHelper bound to
        // the view from 30 up, a MultiTypeHandler below that. Code that uses a type-20 holder
        // cannot assume either class.
        if (Build.VERSION.SDK_INT >= 30) {
            ImeInsetsHelper imeInsetsHelper = new ImeInsetsHelper(view, (byte) 16);
            imeInsetsHelper.view = view;
            this.target = imeInsetsHelper;
        } else {
            this.target = new MultiTypeHandler(view, (byte) 16);
        }
    }

    public MultiTypeHolder(ClipData clipData, int clipSource) {
        this.type = (byte) 7;
        // The platform ContentInfo.Builder only exists from API 31, so this constructor and the
        // builder methods below that use it need that level.
        this.target = new ContentInfo.Builder(clipData, clipSource);
    }

    public MultiTypeHolder(EditText editText) {
        this.type = (byte) 9;
        // Type 9 wraps a ContactListWriter built around the text field.
        this.target = new ContactListWriter(editText);
    }

    @Override
    public boolean advancePage(View page) {
        // The new index comes from the current item of the page view, minus 1, but it is applied,
        // with animation, to the pager held in archiveRepository.context. For example, item 3
        // moves to 2. The result is true even when input is disabled and nothing moves.
        ViewPager2 viewPager = (ViewPager2) page;
        ArchiveRepository archiveRepository = (ArchiveRepository) this.target;
        int i = viewPager.getCurrentItem() - 1;
        ViewPager2 viewPager2 = (ViewPager2) archiveRepository.context;
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(i, true);
        }
        return true;
    }

    @Override
    public void setFlags(int flags) {
        ((ContentInfo.Builder) target).setFlags(flags);
    }

    @Override
    public void setUri(Uri uri) {
        ((ContentInfo.Builder) target).setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) target).setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        ContentInfo contentInfo = ((ContentInfo.Builder) target).build();
        // Converts the built platform object into the compat wrapper that callers of build expect.
        return ContentInfoCompat.toContentInfoCompat(contentInfo);
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        boolean z;
        ToolbarWrapper toolbarWrapper = (ToolbarWrapper) target;
        MenuBuilder rootMenu = menu.getRootMenu();
        // A submenu is closed through the panel of its root menu, so the search below looks for
        // the root whenever menu is not the root itself.
        if (rootMenu != menu) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            menu = rootMenu;
        }
        ItemViewState found = null;
        ItemViewState[] states = toolbarWrapper.panels;
        if (states != null) {
            // Linear scan for the first panel state whose itemHolder is this menu; null slots are
            // skipped, and if nothing matches the method does nothing.
            for (ItemViewState state : states) {
                if (state != null && state.itemHolder == menu) {
                    found = state;
                    break;
                }
            }
        }
        if (found != null) {
            // For a submenu, the panel is first notified with the root menu and then closed with
            // true, whatever allMenusAreClosing says; for a root menu the caller's flag is passed
            // through.
            if (z) {
                toolbarWrapper.notifyPanelClosed(found.startIndex, found, rootMenu);
                toolbarWrapper.closePanel(found, true);
            } else {
                toolbarWrapper.closePanel(found, allMenusAreClosing);
            }
        }
    }

    @Override
    public void finishWithResult(Bundle data, SdkException error) {
        Activity activity = ((ActivityHolder) this.target).getHostActivity();
        // The result code is -1 when error is null and 0 otherwise; the result intent combines the
        // activity's own intent with data and error, and the activity finishes straight after.
        activity.setResult(error == null ? -1 : 0, ResultIntents.create(activity.getIntent(), data, error));
        activity.finish();
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        ToolbarWrapper toolbarWrapper = (ToolbarWrapper) target;
        // Only a root menu on a wrapper with an action bar is reported to the window callback, and
        // not once the wrapper is destroyed; true is returned in every case.
        if (menu == menu.getRootMenu() && toolbarWrapper.hasActionBar) {
            Window.Callback callback = toolbarWrapper.window.getCallback();
            if (callback != null && !toolbarWrapper.destroyed) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        MenuBuilder.Callback menuCallback;
        // Only type 2 forwards the mode change, to the private mMenuBuilderCallback read from
        // target; other types and a null callback do nothing.
        switch (this.type) {
            case 2:
                menuCallback = (MenuBuilder.Callback) readField(this.target, "mMenuBuilderCallback");
                if (menuCallback != null) {
                    menuCallback.onMenuModeChange(menu);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        NavigationView.OnNavigationItemSelectedListener navigationItemListener;
        switch (this.type) {
            // Menu providers are asked first, in list order, and the first one that handles the
            // item wins. The toolbar listener is only a fallback. The handler must itself be an
            // MultiTypeHolder whose target is a Toolbar.
            case 2:
                // The listener is read reflectively from target; if it is null, the item counts as
                // unhandled and false is returned.
                Object menuItemHandler = readField(this.target, "mOnMenuItemClickListener");
                if (menuItemHandler != null) {
                    Toolbar toolbar = (Toolbar) ((MultiTypeHolder) menuItemHandler).target;
                    if (((MenuHostHelper) readField(toolbar, "mMenuHostHelper")).onMenuItemSelected(menuItem)) {
                        return true;
                    }
                    Toolbar.OnMenuItemClickListener menuItemClickListener = (Toolbar.OnMenuItemClickListener) readField(toolbar, "mOnMenuItemClickListener");
                    return menuItemClickListener != null && menuItemClickListener.onMenuItemClick(menuItem);
                }
                return false;
            default:
                // Every type other than 2 reads a private field named listener from target and
                // expects a navigation listener there.
                navigationItemListener = (NavigationView.OnNavigationItemSelectedListener) readField(this.target, "listener");
                // This returns true only when a listener exists and handles the item.
                return navigationItemListener != null && navigationItemListener.onNavigationItemSelected(menuItem);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Type 12 closes its target and type 13 shuts down the camera provider; other types ignore
        // the failure, and no branch looks at the throwable.
        switch (this.type) {
            case 12:
                ((OnceClosable) this.target).close();
                break;
            case 13: {
                CameraProviderHolder provider = (CameraProviderHolder) this.target;
                CallbackRunnable callbackRunnable = new CallbackRunnable(provider, (byte) 27);
                // The provider callback has to run on the main thread. It runs inline when already
                // there; otherwise it is posted with a latch of count 1 and this thread waits up
                // to 30000 ms. A failed post or a timeout throws IllegalStateException, and an
                // interrupt is wrapped in WrappedRuntimeException.
                if (ThreadChecks.isMainThread()) {
                    callbackRunnable.run();
                } else {
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    Checks.checkState("Unable to post to main thread",
                            new Handler(Looper.getMainLooper()).post(new TaskRunnable6(callbackRunnable, countDownLatch, (byte) 15)));
                    try {
                        if (!countDownLatch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw new IllegalStateException("Timeout to wait main thread execution");
                        }
                    } catch (InterruptedException e2) {
                        throw new WrappedRuntimeException(e2);
                    }
                }
                CameraController cameraController = (CameraController) provider.controller;
                ListenableFuture shutdownFuture;
                if (cameraController != null) {
                    CameraRepository repository = cameraController.repository;
                    CopyOnWriteArrayList entries = repository.entries;
                    // Drops the entries owned by this provider, compacting the list in place.
                    int last = entries.size() - 1;
                    int index = 0;
                    // Two-index pass in which kept counts the survivors copied to the front. With
                    // [A(own), B, C(own), D] and last = 3, B moves to slot 0, D to slot 1, and
                    // index ends as kept = 2. An empty list skips the loop and leaves index at 0.
                    if (last >= 0) {
                        int kept = 0;
                        while (true) {
                            Object entry = entries.get(index);
                            if (!((CameraEntry) entry).owner.equals(provider)) {
                                if (kept != index) {
                                    entries.set(kept, entry);
                                }
                                kept++;
                            }
                            if (index == last) {
                                index = kept;
                                break;
                            }
                            index++;
                        }
                    }
                    // Removes the leftover tail from the end back to index. In the example, slots
                    // 3 and then 2 go, leaving [B, D]. Removing from the end keeps the lower
                    // indices in place, although each set or remove on a CopyOnWriteArrayList
                    // copies its array.
                    if (index < entries.size()) {
                        int tail = entries.size() - 1;
                        if (index <= tail) {
                            while (true) {
                                entries.remove(tail);
                                if (tail == index) {
                                    break;
                                }
                                tail--;
                            }
                        }
                    }
                    CameraController cameraController2 = (CameraController) provider.controller;
                    // Under initLock, pending callbacks tagged with the retry token are dropped
                    // first. Then the init state ordinal decides the outcome: 0 sets state 5 and
                    // returns FailedFuture.INSTANCE; 1 throws; 2 or 3 set state 5, shut the
                    // executor down and start a new shutdown future. Every nonzero ordinal other
                    // than 1 returns whatever shutdownFuture then holds.
                    synchronized (cameraController2.initLock) {
                        cameraController2.handler.removeCallbacksAndMessages("retry_token");
                        int state = ExceptionFactory.ordinalOf(cameraController2.initState);
                        if (state != 0) {
                            if (state == 1) {
                                throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                            }
                            if (state == 2 || state == 3) {
                                cameraController2.initState = 5;
                                CameraController.shutdownExecutor(cameraController2.executor);
                                cameraController2.shutdownFuture = FutureRunner.runCallable(cameraController2);
                            }
                            shutdownFuture = cameraController2.shutdownFuture;
                        } else {
                            cameraController2.initState = 5;
                            shutdownFuture = FailedFuture.INSTANCE;
                        }
                    }
                } else {
                    // With no controller there is nothing to shut down, so the constant future is
                    // recorded.
                    shutdownFuture = FailedFuture.INSTANCE;
                }
                // The provider's config, its shutdown future and both camera collections are reset
                // together under its lock; configure(null, null) runs only after the lock is
                // released.
                synchronized (provider.lock) {
                    provider.config = null;
                    provider.shutdownFuture = shutdownFuture;
                    ((HashMap) provider.cameraEntries).clear();
                    ((HashSet) provider.cameraKeys).clear();
                }
                provider.configure(null, null);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Kind 14: a drawer item opens its destination on the main screen and closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivityWithNav activity = (MainActivityWithNav) this.target;
        activity.showDestination(item.getItemId());
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onSuccess(Object result) {
        // Types 12 and 13 ignore success; every other type runs its TaskRunnable7 target, and the
        // result value is not used.
        switch (this.type) {
            case 12:
                return;
            case 13:
                return;
            default:
                ((TaskRunnable7) this.target).run();
                return;
        }
    }

    @Override
    public void onMapReceived(Map map) {
        ((TeamLegacyWatchActivity) this.target).runOnUiThread(new TaskRunnable6(this, map, (byte) 3));
    }

    @Override
    public RawMessageInfo2 create(Class cls) {
        MessageProvider[] messageProviderArr = (MessageProvider[]) this.target;
        // Only the first two providers in the target array are asked, in order, and the first one
        // that supports cls creates the message. If neither does, an error is logged and null is
        // returned, so callers must handle null.
        for (int i = 0; i < 2; i++) {
            MessageProvider messageProvider = messageProviderArr[i];
            if (messageProvider.supports(cls)) {
                return messageProvider.create(cls);
            }
        }
        Logger3.error("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public boolean supports(Class cls) {
        MessageProvider[] messageProviderArr = (MessageProvider[]) this.target;
        // Runs the same two-provider search as create and reports whether it would find a
        // provider.
        for (int i = 0; i < 2; i++) {
            if (messageProviderArr[i].supports(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onError(String message) {
        // Type 16 shows the error on the settings screen, with message inserted into a string
        // resource, after switching the visibility of the loading and content layouts. Other types
        // post the message to the UI thread of the TeamLegacyWatchActivity target, through
        // TaskRunnable6 with tag 4.
        switch (this.type) {
            case 16:
                PersonalNotificationSettingsActivity target = (PersonalNotificationSettingsActivity) this.target;
                target.loadingLayout.setVisibility(8);
                target.contentLayout.setVisibility(0);
                target.setErrorText(target.getString(2131888764, message));
                break;
            default:
                ((TeamLegacyWatchActivity) this.target).runOnUiThread(new TaskRunnable6(this, message, (byte) 4));
                break;
        }
    }

    public void applyPersonalSettings(Map map) {
        PersonalNotificationSettingsActivity personalNotificationSettingsActivity = (PersonalNotificationSettingsActivity) this.target;
        personalNotificationSettingsActivity.loadingLayout.setVisibility(8);
        personalNotificationSettingsActivity.contentLayout.setVisibility(0);
        // A null map means no settings are stored: the screen is marked unconfigured and renders
        // with a null config.
        if (map == null) {
            personalNotificationSettingsActivity.configured = false;
            personalNotificationSettingsActivity.renderConfig(null);
            return;
        }
        // A missing provider or webhookUrl leaves that field as it was; a value of another class
        // makes the cast throw ClassCastException.
        String str = (String) map.get("provider");
        if (str != null) {
            personalNotificationSettingsActivity.selectProvider(str);
        }
        String str2 = (String) map.get("webhookUrl");
        if (str2 != null) {
            personalNotificationSettingsActivity.targetInput.setText(str2);
        }
        Boolean bool = (Boolean) map.get("enabled");
        personalNotificationSettingsActivity.enabledSwitch.setChecked(bool != null && bool.booleanValue());
        // Enabling also turns personal sync on through ParseSyncManager; a false or missing flag
        // does not turn it off.
        if (bool != null && bool.booleanValue()) {
            ParseSyncManager.setPersonalSyncEnabled(personalNotificationSettingsActivity, true);
        }
        Object obj = map.get("expiringDays");
        // Non-numeric or missing values fall back to 7 days. Numbers go through intValue, so 7.9
        // shows as 7.
        personalNotificationSettingsActivity.daysInput.setText(String.valueOf(obj instanceof Number ? ((Number) obj).intValue() : 7));
        Object obj2 = map.get("reminderHour");
        Object obj3 = map.get("reminderMinute");
        // Defaults to a reminder at hour 8, minute 0 when either key is missing or not a number.
        personalNotificationSettingsActivity.setReminderTime(obj2 instanceof Number ? ((Number) obj2).intValue() : 8, obj3 instanceof Number ? ((Number) obj3).intValue() : 0);
        Boolean bool2 = (Boolean) map.get("remindExpired");
        // Unlike enabled, both reminder switches default to on when their key is missing, and are
        // off only for an explicit false.
        personalNotificationSettingsActivity.dailySwitch.setChecked(bool2 == null || bool2.booleanValue());
        Boolean bool3 = (Boolean) map.get("remindExpiring");
        personalNotificationSettingsActivity.digestSwitch.setChecked(bool3 == null || bool3.booleanValue());
        // The whole map is rendered last, after the individual fields are set.
        personalNotificationSettingsActivity.renderConfig(map);
    }

    @Override
    public ArrayContainer createArrayContainer() {
        throw null;
    }

    @Override
    public ListenableFuture apply(Object obj) {
        // Transforms synchronously with the Transformer target and wraps the value in an
        // already-completed future; an exception from transform is thrown from apply instead of
        // failing the future.
        return Futures.immediateFuture(((Transformer) this.target).transform(obj));
    }

    public JSONArray readEncryptedJson(BufferedReader bufferedReader) throws Exception {
        String readLine = bufferedReader.readLine();
        // The first line holds the payload length in chars, as written by writeEncryptedJson; a
        // null or empty line means there is no data to read.
        if (readLine == null || readLine.isEmpty()) {
            throw new Exception("无法读取数据长度");
        }
        int parseInt = Integer.parseInt(readLine.trim());
        // The length must be between 0 and 67108864 (2^26) before the buffer is allocated; a
        // non-numeric line makes parseInt throw NumberFormatException.
        if (parseInt < 0 || parseInt > 67108864) {
            throw new Exception(FipsMode.appendNumber(parseInt, "数据长度非法或超出上限: "));
        }
        char[] cArr = new char[parseInt];
        int i = 0;
        // A read may return fewer chars than requested, so the loop continues until exactly
        // parseInt chars have arrived; reaching end of stream first throws.
        while (i < parseInt) {
            int read = bufferedReader.read(cArr, i, parseInt - i);
            if (read == -1) {
                throw new Exception("数据读取不完整");
            }
            i += read;
        }
        String str = new String(cArr, 0, parseInt);
        // Payload layout: 12-byte IV followed by the GCM ciphertext.
        byte[] bytes = str.getBytes(StandardCharsets.ISO_8859_1);
        int length = bytes.length;
        byte[] bArr = new byte[12];
        System.arraycopy(bytes, 0, bArr, 0, 12);
        byte[] bArr2 = new byte[bytes.length - 12];
        System.arraycopy(bytes, 12, bArr2, 0, bytes.length - 12);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 128-bit tag: doFinal verifies it and throws AEADBadTagException, a BadPaddingException,
        // if the key, IV or ciphertext do not match.
        GCMParameterSpec gCMParameterSpec = new GCMParameterSpec(128, bArr);
        // The byte[] target is the raw AES key; a length that is not a valid AES key size makes
        // init throw InvalidKeyException.
        SecretKeySpec secretKeySpec = new SecretKeySpec((byte[]) this.target, "AES");
        cipher.init(2, secretKeySpec, gCMParameterSpec);
        byte[] doFinal = cipher.doFinal(bArr2);
        String str2 = new String(doFinal, "UTF-8");
        // The plaintext must be a JSON array; any other text makes the constructor throw
        // JSONException.
        JSONArray JSONArray = new JSONArray(str2);
        return JSONArray;
    }

    public void writeBytes(int fieldNumber, ByteString2 value) {
        CodedWriter codedWriter = (CodedWriter) this.target;
        // Length-delimited encoding: a tag with wire type 2, the byte count as a varint, then the
        // slice's bytes from its offset. The value must be a ByteSlice, or the cast fails.
        codedWriter.writeTag(fieldNumber, 2);
        codedWriter.writeVarint(value.size());
        ByteSlice byteSlice = (ByteSlice) value;
        codedWriter.writeRaw(byteSlice.bytes, byteSlice.offset(), byteSlice.size());
    }

    public void writeGroup(int fieldNumber, Object value, MessageCodec schema) {
        CodedWriter codedWriter = (CodedWriter) this.target;
        LazyDefault lazyDefault = (LazyDefault) value;
        // Group encoding has no length prefix: a start tag (wire type 3), the fields the schema
        // writes through the linked holder, then an end tag (wire type 4) with the same field
        // number.
        codedWriter.writeTag(fieldNumber, 3);
        schema.writeTo(lazyDefault, codedWriter.wrapper);
        codedWriter.writeTag(fieldNumber, 4);
    }

    public void writeMessage(int fieldNumber, Object value, MessageCodec schema) {
        CodedWriter codedWriter = (CodedWriter) this.target;
        LazyDefault lazyDefault = (LazyDefault) value;
        // Unlike a group, the size is written before the body, so serializedSize must equal the
        // number of bytes writeTo emits, or the message will be misread.
        codedWriter.writeTag(fieldNumber, 2);
        codedWriter.writeVarint(lazyDefault.serializedSize(schema));
        schema.writeTo(lazyDefault, codedWriter.wrapper);
    }

    public void writeEncryptedJson(JSONArray jsonList, BufferedWriter bufferedWriter) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        byte[] bytes = jsonList.toString().getBytes("UTF-8");
        SecureRandom secureRandom = new SecureRandom();
        byte[] bArr = new byte[12];
        // Each call draws a new random 12-byte IV, since GCM needs a unique IV for each use of a
        // key; the IV travels in the clear at the front of the payload.
        secureRandom.nextBytes(bArr);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        GCMParameterSpec gCMParameterSpec = new GCMParameterSpec(128, bArr);
        SecretKeySpec secretKeySpec = new SecretKeySpec((byte[]) this.target, "AES");
        cipher.init(1, secretKeySpec, gCMParameterSpec);
        // The output is the ciphertext followed by the 16-byte tag. For example, 100 bytes of JSON
        // give 116 bytes, and with the IV 128, so the length line reads 128.
        byte[] bArr2 = cipher.doFinal(bytes);
        byte[] bArr3 = new byte[bArr2.length + 12];
        System.arraycopy(bArr, 0, bArr3, 0, 12);
        System.arraycopy(bArr2, 0, bArr3, 12, bArr2.length);
        // The length goes on its own line, then IV and ciphertext as ISO-8859-1 text.
        String valueOf = String.valueOf(bArr3.length);
        bufferedWriter.write(valueOf);
        bufferedWriter.newLine();
        bufferedWriter.flush();
        // One char per byte under ISO-8859-1, so the char count that readEncryptedJson reads
        // equals the byte length written on the first line.
        bufferedWriter.write(new String(bArr3, StandardCharsets.ISO_8859_1));
        bufferedWriter.flush();
    }

    @Override
    public String toString() {
        // Only type 1 has its own form, which prints the LinkedHashSet target; every other type
        // uses Object's default.
        switch (this.type) {
            case (byte) 1:
                return "ResolvedFeatureGroup(features=" + (LinkedHashSet) this.target + ")";
            default:
                return super.toString();
        }
    }
}
