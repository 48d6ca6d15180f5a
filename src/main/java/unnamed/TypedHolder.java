/*
 * Stores two untyped slots, primary and secondary, that each constructor fills for a different
 * role: view-model factory maps, a loader manager, a dump-field list, emoji editing support,
 * capture-session callbacks, a product task runner and a completion forwarder. Each method casts
 * the slots to the types one particular constructor stores, so it must only be called on a holder
 * built that way. Only toString reads kind. The others rely on the caller matching method to
 * constructor.
 */
package unnamed;

import android.content.Intent;
import android.content.res.TypedArray;
import android.hardware.camera2.CameraCaptureSession;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;

import androidx.emoji2.text.EmojiCompat.InitCallback;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.R;

import com.google.android.gms.tasks.Task;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class TypedHolder implements TypeRegistrar, SpanCallback, CompletionListener {
    public static final SentinelKey DEFAULT_SENTINEL = new SentinelKey((byte) 6);

    /**
     * Set once by each constructor. Only toString branches on it.
     */
    public final byte kind;
    /**
     * Not final because applySpan replaces a null primary with a new SpannedText the first time it
     * runs.
     */
    public Object primary;
    public final Object secondary;

    /**
     * The caller chooses kind. onComplete expects a ResultForwarder in primary and an Intent in
     * secondary, which only this constructor or the next one can supply.
     */
    public TypedHolder(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same fields as the first constructor with the arguments in another order. The boolean is not
     * stored.
     */
    public TypedHolder(byte kind, Object secondary, Object primary, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 8: primary collects "name=value" strings from addDumpField, and toString prints them
     * under the simple class name of secondary.
     */
    public TypedHolder(Object secondary) {
        kind = 8;
        this.secondary = secondary;
        primary = new ArrayList();
    }

    /**
     * Kind 0: primary holds the database and secondary a new EntityDao built with code 15.
     */
    public TypedHolder(AppDatabase roomDatabase) {
        kind = 0;
        primary = roomDatabase;
        secondary = new EntityDao((byte) 15);
    }

    /**
     * Kind 9: secondary starts with one CollectorEntry for the holder, built with a one-element
     * array holding 1.
     */
    public TypedHolder(CollectorHolder collectorHolder) {
        kind = 9;
        primary = collectorHolder;
        secondary = new ArrayList();
        ((ArrayList) secondary).add(new CollectorEntry(collectorHolder, new int[]{1}));
    }

    /**
     * Kind 7, used by dump and toString. secondary is the LoaderStore that the provider returns
     * for the given store, using LoaderStore's factory.
     */
    public TypedHolder(Visitor owner, KeyedStore store) {
        kind = 7;
        primary = owner;
        store.getClass();
        StoreOwner storeOwner = StoreOwner.INSTANCE;
        storeOwner.getClass();
        SyncTracker provider = new SyncTracker(store, LoaderStore.FACTORY, storeOwner);
        KClassImpl modelClass = ReflectionFactoryHolder.createKClass(LoaderStore.class);
        String simpleName = modelClass.getSimpleName();
        // A class with no simple name, which is the case for local and anonymous classes, is
        // rejected before the lookup.
        if (simpleName == null) {
            Errors.unsupportedOperation("Local and anonymous classes can not be ViewModels");
            throw null;
        }
        // The key is the fixed prefix followed by the simple name, so every lookup for the same
        // class in the same store uses the same key.
        secondary = (LoaderStore) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(simpleName));
    }

    /**
     * Kind 2 is used by applyStyleAttributes, onCreateInputConnection and setEmojiEnabled, which
     * reach the emoji state through the MultiTypeHolder's target.
     */
    public TypedHolder(EditText editText) {
        kind = 2;
        primary = editText;
        secondary = new MultiTypeHolder(editText);
    }

    /**
     * Kind 12 is used by executeTask and executeWithPriority. Both arguments are null-checked
     * through getClass, which throws NullPointerException on null.
     */
    public TypedHolder(ProductHost productHost, ProductSyncer productSyncer) {
        kind = 12;
        productHost.getClass();
        productSyncer.getClass();
        primary = productHost;
        secondary = productSyncer;
    }

    public TypedHolder(byte type) {
        kind = type;
        // Kind 3 pairs a new CaptureSession with a wrapped empty callback list for the notify
        // methods. Kind 10 holds two quirks from the registry, and kind 11 holds two ThreadLocals.
        // Any other kind gets the two HashMaps that registerFactory uses.
        switch (type) {
            case 3:
                primary = new CaptureSession();
                secondary = ValueFactory.ofObject(EmptyLists.EMPTY);
                break;
            case 10:
                primary = (ImageCaptureFailedForSpecificCombinationQuirk) RegistryHolder2.getRegistry().get(ImageCaptureFailedForSpecificCombinationQuirk.class);
                secondary = (PreviewGreenTintQuirk) RegistryHolder2.getRegistry().get(PreviewGreenTintQuirk.class);
                break;
            case 11:
                primary = new ThreadLocal();
                secondary = new ThreadLocal();
                break;
            default:
                primary = new HashMap();
                secondary = new HashMap();
                break;
        }

    }

    @Override
    public TypeRegistrar registerFactory(Class modelClass, ViewModelFactoryHolder vmFactory) {
        ((HashMap) primary).put(modelClass, vmFactory);
        ((HashMap) secondary).remove(modelClass);
        // After the put and remove, the class is in the primary map and not in the secondary one.
        // Returning this allows chained registrations.
        return this;
    }

    @Override
    public boolean applySpan(CharSequence sourceText, int spanStart, int spanEnd, CmapTable cMapList) {
        // When bit 4 of cachedValue is set, nothing is applied. The method returns true on every
        // path.
        if ((cMapList.cachedValue & 4) > 0) return true;
        if (((SpannedText) primary) == null) {
            // Created on the first applied span. A Spannable source is wrapped directly, and any
            // other text is first copied into a SpannableString. Later calls reuse it, and
            // getResult returns it, which is null if no span was ever applied.
            primary = new SpannedText(sourceText instanceof Spannable ? (Spannable) sourceText : new SpannableString(sourceText));
        }
        ((ZipHeaderSource) secondary).getClass();
        SpanWrapper emojiSpan = new SpanWrapper(cMapList);
        ((SpannedText) primary).setSpan(emojiSpan, spanStart, spanEnd, 33);
        return true;
    }

    public void addDumpField(String s, Object obj) {
        // For example, ("count", 3) adds "count=3", which toString later joins with the other
        // fields.
        String field = Texts.concat(s, "=", String.valueOf(obj));
        ((ArrayList) primary).add(field);
    }

    public void dump(String prefix, PrintWriter writer) {
        LoaderStore loaderViewModel = (LoaderStore) secondary;
        // Prints nothing when no loader is registered. Each entry shows its key and info, then
        // loader details indented by the prefix plus four spaces and inner details by two more.
        if (loaderViewModel.loaders.size > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            String mPrefix2 = prefix.concat("    ");
            SparseObjectArray array = loaderViewModel.loaders;
            for (int loadersIdx = 0; loadersIdx < array.size; ++loadersIdx) {
                LoaderInfo info = (LoaderInfo) array.valueAt(loadersIdx);
                writer.print(prefix);
                writer.print("  #");
                writer.print(array.keys[loadersIdx]);
                writer.print(": ");
                writer.println(info.toString());
                writer.print(mPrefix2);
                writer.print("mId=");
                // mId is always printed as 0 and mArgs as null here, and mProcessingChange and
                // both waiting values as false, rather than being read from the loader.
                writer.print(0);
                writer.print(" mArgs=");
                writer.println((Object) null);
                writer.print(mPrefix2);
                writer.print("mLoader=");
                writer.println(info.loader);
                LoaderCore loader = info.loader;
                String innerPrefix = mPrefix2.concat("  ");
                loader.getClass();
                writer.print(innerPrefix);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mListener=");
                writer.println(loader.listener);
                // Each of these two lines appears only when at least one flag of its pair is true.
                if (loader.started || loader.contentChanged) {
                    writer.print(innerPrefix);
                    writer.print("mStarted=");
                    writer.print(loader.started);
                    writer.print(" mContentChanged=");
                    writer.print(loader.contentChanged);
                    writer.print(" mProcessingChange=");
                    writer.println(false);
                }
                if (loader.abandoned || loader.reset) {
                    writer.print(innerPrefix);
                    writer.print("mAbandoned=");
                    writer.print(loader.abandoned);
                    writer.print(" mReset=");
                    writer.println(loader.reset);
                }
                if (loader.task != null) {
                    writer.print(innerPrefix);
                    writer.print("mTask=");
                    writer.print(loader.task);
                    writer.print(" waiting=");
                    loader.task.getClass();
                    writer.println(false);
                }
                if (loader.cancellingTask != null) {
                    writer.print(innerPrefix);
                    writer.print("mCancellingTask=");
                    writer.print(loader.cancellingTask);
                    writer.print(" waiting=");
                    loader.cancellingTask.getClass();
                    writer.println(false);
                }
                if (info.callbacks != null) {
                    writer.print(mPrefix2);
                    writer.print("mCallbacks=");
                    writer.println(info.callbacks);
                    LoaderCallbacks callbacks = info.callbacks;
                    String callbackPrefix = mPrefix2.concat("  ");
                    callbacks.getClass();
                    writer.print(callbackPrefix);
                    writer.print("mDeliveredData=");
                    writer.println(callbacks.deliveredData);
                }
                writer.print(mPrefix2);
                writer.print("mData=");
                LoaderCore loaderMLoader = info.loader;
                Object objData = info.getData();
                loaderMLoader.getClass();
                // mData is written as the object tag from appendObjectTag followed by a closing
                // brace.
                StringBuilder sb2 = new StringBuilder(64);
                ConnectionLifecycleListener.appendObjectTag(sb2, objData);
                sb2.append("}");
                writer.println(sb2.toString());
                writer.print(mPrefix2);
                writer.print("mStarted=");
                // Printed as true when the started counter is above zero.
                writer.println(info.started > 0);
            }
        }
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        // Null returns null, and number listeners and existing SafeKeyListener wrappers come back
        // unchanged, so calling this again on its own result never wraps twice. Any other listener
        // gets a new SafeKeyListener.
        if ((keyListener instanceof NumberKeyListener)) return keyListener;
        if ((keyListener instanceof SafeKeyListener)) return keyListener;
        return keyListener == null ? null : keyListener instanceof NumberKeyListener ? keyListener : new SafeKeyListener(keyListener);
    }

    public void applyStyleAttributes(AttributeSet attrs, int defStyleAttr) {
        // emojiCompatEnabled defaults to true when unset. recycle runs in finally, so the TypedArray is
        // released even if reading throws.
        TypedArray typedArray = ((EditText) primary).getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        boolean emojiEnabled;
        try {
            emojiEnabled = typedArray.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled) ? typedArray.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true) : true;
        } finally {
            typedArray.recycle();
        }

        // Applied after the TypedArray is recycled. setEmojiEnabled does nothing if the emoji
        // state already matches.
        setEmojiEnabled(emojiEnabled);
    }

    public void notifyClosed(String audience) {
        // The argument is only null-checked. Every StateCallback in secondary's list receives the
        // primary CaptureSession, in list order, so this needs a kind 3 holder.
        audience.getClass();
        Iterator<CameraCaptureSession.StateCallback> stateCallbackIterator = ((List<CameraCaptureSession.StateCallback>) ((ObjectValue) secondary).value).iterator();
        while (true) {
            CameraCaptureSession.StateCallback it;
            if (!stateCallbackIterator.hasNext()) return;
            it = stateCallbackIterator.next();
            it.onClosed((CaptureSession) primary);
        }
    }

    @Override
    public Object getResult() {
        return (SpannedText) primary;
    }

    public void notifyConfigureFailed(String entitlement) {
        // Same iteration as notifyClosed, but calls onConfigureFailed on each callback.
        entitlement.getClass();
        Iterator<CameraCaptureSession.StateCallback> stateCallbackIterator = ((List<CameraCaptureSession.StateCallback>) ((ObjectValue) secondary).value).iterator();
        while (true) {
            if (!stateCallbackIterator.hasNext()) return;
            CameraCaptureSession.StateCallback it = stateCallbackIterator.next();
            it.onConfigureFailed((CaptureSession) primary);
        }
    }

    public void notifyConfigured(String entitlement) {
        // Same iteration again, calling onConfigured on each callback until the list is exhausted.
        entitlement.getClass();
        Iterator<CameraCaptureSession.StateCallback> stateCallbackIterator = ((List<CameraCaptureSession.StateCallback>) ((ObjectValue) secondary).value).iterator();
        while (true) {
            CameraCaptureSession.StateCallback it;
            if (!stateCallbackIterator.hasNext()) {
                break;
            }
            it = stateCallbackIterator.next();
            it.onConfigured((CaptureSession) primary);
        }
    }

    public EmojiInputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
        InputConnection emptyDefaultInputConnection;
        MultiTypeHolder multiTypeHolder = (MultiTypeHolder) secondary;
        // Null input yields null, and an existing EmojiInputConnection is returned as it is rather
        // than wrapped again. Any other connection is wrapped around the edit text held by the
        // helper's target.
        if (inputConnection == null) {
            emptyDefaultInputConnection = null;
        } else {
            ContactListWriter searchCallback = (ContactListWriter) multiTypeHolder.target;
            if (!(inputConnection instanceof EmojiInputConnection)) {
                emptyDefaultInputConnection = new EmojiInputConnection(outAttrs, inputConnection, (EditText) searchCallback.editText);
            } else {
                emptyDefaultInputConnection = inputConnection;
            }
        }
        return (EmojiInputConnection) emptyDefaultInputConnection;
    }

    public void setEmojiEnabled(boolean enabled) {
        EmojiCompatHolder emojiCompatHolder;
        EmojiEditState emojiTextViewHelper = (EmojiEditState) ((ContactListWriter) ((MultiTypeHolder) secondary).target).state;
        // Returns when the state is unchanged, so the callback is removed and attach runs only on
        // a real toggle.
        if (emojiTextViewHelper.enabled == enabled) return;
        if (emojiTextViewHelper.initCallback != null)
            {
                emojiCompatHolder = EmojiCompatHolder.getInstance();
                InitCallback initCallback = emojiTextViewHelper.initCallback;
                emojiCompatHolder.getClass();
                Checks.checkNotNull(initCallback, "initCallback cannot be null");
                // The callback must be non-null. It is removed under the write lock, and the
                // finally block releases the lock even if the removal throws.
                ReentrantReadWriteLock reentrantReadWriteLock = emojiCompatHolder.lock;
                ((ReadWriteLock) reentrantReadWriteLock).writeLock().lock();
                try {
                    emojiCompatHolder.initCallbacks.remove(initCallback);
                } finally {
                    ((ReadWriteLock) reentrantReadWriteLock).writeLock().unlock();
                }
            }
        emojiTextViewHelper.enabled = enabled;
        // Attach runs only when turning the feature on. Turning it off only drops the callback and
        // clears the flag.
        if (enabled) {
            EmojiEditState.attach(emojiTextViewHelper.editable, EmojiCompatHolder.getInstance().getEmojiCompat());
        }
    }

    public void executeTask(TaskRequest request, ProtocolDispatcher dispatcher) {
        // Needs a kind 12 holder. The runnable carries this holder, the request and the
        // dispatcher, and runs on the executor held as the syncer's target.
        request.getClass();
        ProductSyncer productSyncer = (ProductSyncer) secondary;
        TaskRunnable runnable = new TaskRunnable(this, request, dispatcher, (byte) 22);
        ((TaskExecutor) productSyncer.target).execute(runnable);
    }

    public void executeWithPriority(TaskRequest q, int priority) {
        q.getClass();
        ProductSyncer productSyncer = (ProductSyncer) secondary;
        // Builds the task from the primary ProductHost with a false flag and the given priority,
        // then runs it on the same executor as executeTask.
        ProductTask runnable = new ProductTask((ProductHost) primary, q, false, priority);
        ((TaskExecutor) productSyncer.target).execute(runnable);
    }

    @Override
    public void onComplete(Task result) {
        ((ResultForwarder) primary).forward((Intent) secondary, result);
    }

    @Override
    public String toString() {
        StringBuilder sb;
        // Kind 7 prints "LoaderManager{<hex identity> in <owner tag>}}". Kind 8 prints secondary's
        // simple name with the dump fields joined by ", ", for example "X{a=1, b=2}". Any other
        // kind falls back to Object.toString.
        switch (kind) {
            case 7:
                sb = new StringBuilder(128);
                sb.append("LoaderManager{");
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" in ");
                ConnectionLifecycleListener.appendObjectTag(sb, ((Visitor) primary));
                sb.append("}}");
                return sb.toString();
            case 8:
                sb = new StringBuilder(100);
                sb.append(secondary.getClass().getSimpleName());
                sb.append('{');
                ArrayList list = (ArrayList) primary;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) list.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
