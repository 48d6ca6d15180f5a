/*
 * Acts as a general-purpose handler with two untyped slots, primary and secondary, plus a database
 * slot. Each method casts these slots to the types it needs, so an instance only works for the
 * methods that match what its constructor or caller put in them. The slots can hold a Rect and
 * ViewPager for insets, a Messenger or MessengerCompat for a binder, a request and its OAuth
 * parameters for signing, or a request and a WebSocket connection for an upgrade. They can also
 * hold a Context and a lazily built backend map for transport lookup, a Room database for report
 * queries, font and animator callbacks, or a camera surface result consumer.
 */
package unnamed;

import androidx.room.RoomDatabase;

import android.animation.Animator;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.iid.MessengerCompat;
import com.google.common.util.concurrent.FutureCallback;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class CompositeHandler implements CancelListener, FutureCallback, OnApplyWindowInsetsListener, HttpCallback {
    /**
     * Shared instance whose primary slot is a Pair5 of (0.0f, 0.0f) and whose secondary slot is a
     * Pair5 of (1.0f, 1.0f).
     */
    public static final CompositeHandler DEFAULT_PAIR;
    /**
     * The meaning of primary and secondary depends on which constructor or method is used; each
     * method below names the types it expects.
     */
    public Object primary;
    public Object secondary;
    /** As the check database's retail order DAO: the database and its order insert adapter. */
    public Object database;
    public Object entityDao;

    static {
        final Float second = 0.0f;
        final Pair5 Pair = new Pair5(second, second);
        final Float second2 = 1.0f;
        final Pair5 Pair2 = new Pair5(second2, second2);
        DEFAULT_PAIR = new CompositeHandler(Pair, Pair2);
    }

    /**
     * Stores both values as given; callers choose them to match the method they will call.
     */
    public CompositeHandler(Object first, Object second) {
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Used for deferred init: startDeferredInit reads the enabled flag from handle and passes s to
     * the task it starts.
     */
    public CompositeHandler(String s, SessionState2 handle, Object options) {
        this.secondary = s;
        this.primary = handle;
    }

    /**
     * Lets a ViewPager give the same insets to every page and then report the smallest inset per
     * side that any page left. For example, pages leaving top insets of 24 and 0 give a top of 0.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        final ViewPager viewPager = (ViewPager) this.secondary;
        final WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        // Insets already consumed by the pager itself are returned without visiting any child.
        if (applied.isConsumed()) {
            return applied;
        }
        // The Rect in primary is reused on every call and is overwritten, first with the pager's
        // own insets as the starting upper bound.
        final Rect rect = (Rect) this.primary;
        rect.left = applied.getSystemWindowInsetLeft();
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        // Each child receives the original applied insets, not what the previous child left, so
        // the order of the pages does not change the result.
        for (int i = 0, childCount = viewPager.getChildCount(); i < childCount; ++i) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        // With no children, the result equals the pager's own insets.
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Accepts only a platform Messenger or a Play Services MessengerCompat binder. Exactly one
     * slot is set: primary for Messenger, secondary for MessengerCompat.
     */
    public CompositeHandler(IBinder binder) throws RemoteException {
        final String interfaceDescriptor = binder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.primary = new Messenger(binder);
            this.secondary = null;
            return;
        }
        if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.secondary = new MessengerCompat(binder);
            this.primary = null;
            return;
        }
        // Any other descriptor, including null, is logged and rejected with a RemoteException so
        // the caller gets no half-built handler.
        String concat = String.valueOf(interfaceDescriptor);
        Log.w("MessengerIpcClient", (concat.length() != 0) ? "Invalid interface descriptor: ".concat(concat) : new String("Invalid interface descriptor: "));
        throw new RemoteException();
    }

    // Signature base string: method, encoded base URL and encoded parameters.
    public String buildAuthorizationHeader() throws SigningException {
        // Needs primary to be an HttpRequestInfo and secondary to be OAuthParams or null. Any
        // failure while building the parts, such as a URI without authority, comes back wrapped in
        // a SigningException.
        try {
            String baseUrl = this.buildBaseUrl();
            String parameters = this.buildParameterString();
            // The method is used as is, while the base URL and the parameter string each pass
            // through OAuthEncoder.encode before being joined with "&".
            return ((HttpRequestInfo) this.primary).method + "&" + OAuthEncoder.encode(baseUrl) + "&" + OAuthEncoder.encode(parameters);
        }
        catch (Exception cause) {
            throw new SigningException((Throwable) cause);
        }
    }

    /**
     * Finishes a WebSocket upgrade: it checks the response, takes over the exchange's connection
     * as streams, then opens the socket and enters the read loop.
     */
    @Override
    public void connect(HttpResponse call) {
        Object secondary = this.secondary;
        final WebSocketConnection webSocketConnection = (WebSocketConnection)secondary;
        final PlatformHolder platform = PlatformHolder.INSTANCE;
        final ResponseExchange exchange = call.exchange;
        try {
            webSocketConnection.checkUpgrade(call, exchange);
            final CallTransmitter transmitter = exchange.transmitter;
            // The transmitter's timeout can be exited only once; a second attempt throws
            // IllegalStateException, which the IOException handler below does not catch.
            if (transmitter.timeoutExited) {
                throw new IllegalStateException();
            }
            else {
                transmitter.timeoutExited = true;
                transmitter.timeout.exit();
                final ConnectionHandle connection = exchange.connection;
                // A read timeout of 0 means no timeout, which the long-lived socket needs, and
                // markNoNewExchanges keeps the pool from giving this connection to other calls.
                connection.socket.setSoTimeout(0);
                connection.markNoNewExchanges();
                secondary = new WebSocketStreams(connection.source, connection.sink, exchange);
                webSocketConnection.onUpgraded(call);
            }
        }
        catch (IOException cause) {
            // On a failed upgrade the exchange is completed with a length of -1, the listener is
            // told through fail, and the response body is closed before returning.
            if (exchange != null) {
                exchange.complete(-1L, true, true, null);
            }
            webSocketConnection.fail(cause, call);
            StreamUtils.closeQuietly(call.data);
            return;
        }
        // The local secondary now holds the WebSocketStreams built above, not the connection. Any
        // error while opening or reading is reported through fail with no response.
        try {
            final StringBuilder sb = new StringBuilder();
            sb.append("OkHttp WebSocket ");
            sb.append(((HttpRequestInfo) this.primary).url);
            webSocketConnection.initStreams(sb.toString(), (WebSocketStreams)secondary);
            webSocketConnection.listener.onOpen(webSocketConnection, call);
            webSocketConnection.loopReader();
        }
        catch (Exception ex) {
            webSocketConnection.fail(ex, null);
        }
    }

    /**
     * Resolves a transport backend name to a new factory instance. It expects primary to be a
     * Context, and secondary to be the cached name-to-class map or null before the first call.
     */
    public CctBackendFactory createBackendFactory(final String s) {
        Map secondary = (Map)this.secondary;
        // The map is built once and cached in secondary, including the empty map on failure, so
        // later calls never read the package metadata again.
        if (secondary == null) {
            final Context context = (Context)this.primary;
            BaseBundle metaData;
            try {
                final PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metaData = null;
                }
                else {
                    final ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    }
                    else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metaData = null;
                    }
                }
            }
            catch (PackageManager.NameNotFoundException ex) {
                Log.w("BackendRegistry", "Application info not found.");
                metaData = null;
            }
            // Missing PackageManager, missing service info and an unknown component all end here
            // with an empty map, so every lookup returns null.
            if (metaData == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                secondary = Collections.EMPTY_MAP;
            }
            else {
                final HashMap backends = new HashMap();
                for (final String s2 : metaData.keySet()) {
                    final Object value = metaData.get(s2);
                    // For example, metadata key "backend:a.B" with value "cct, x" maps "cct" and
                    // "x" to "a.B"; substring(8) removes the 8-character "backend:" prefix, and
                    // blank names from ",," or trailing commas are skipped.
                    if (value instanceof String && s2.startsWith("backend:")) {
                        for (String s3 : ((String)value).split(",", -1)) {
                            s3 = s3.trim();
                            if (s3.isEmpty()) {
                                continue;
                            }
                            // If two keys list the same name, the later key in iteration order
                            // wins.
                            backends.put(s3, s2.substring(8));
                        }
                    }
                }
                secondary = backends;
            }
            this.secondary = secondary;
        }
        final String s4 = (String) secondary.get(s);
        if (s4 == null) {
            return null;
        }
        try {
            // Builds the factory through its public no-argument constructor; a class that is not a
            // CctBackendFactory throws ClassCastException from asSubclass, which is not among the
            // caught exceptions.
            final CctBackendFactory cctBackendFactory = Class.forName(s4).asSubclass(CctBackendFactory.class).getDeclaredConstructor((Class[])new Class[0]).newInstance(new Object[0]);
            return cctBackendFactory;
        }
        catch (ClassNotFoundException ex) {
            Log.w("BackendRegistry", "Class " + s4 + " is not found.", (Throwable)ex);
        }
        catch (IllegalAccessException ex2) {
            Log.w("BackendRegistry", "Could not instantiate " + s4 + ".", (Throwable)ex2);
        }
        catch (InstantiationException ex3) {
            Log.w("BackendRegistry", "Could not instantiate " + s4 + ".", (Throwable)ex3);
        }
        catch (NoSuchMethodException ex4) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(s4), (Throwable)ex4);
        }
        catch (InvocationTargetException ex5) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(s4), (Throwable)ex5);
        }
        // Every caught reflection failure is logged and gives null, the same as an unknown name.
        return null;
    }

    /**
     * Runs a report query of kind 4 on the database slot through DbTransactions and unboxes the
     * result, so a null result throws NullPointerException. The three sibling methods differ only
     * in kind and result type.
     */
    public int queryIntOne(String sql, String param) {
        final RetailReportQuery z = new RetailReportQuery((byte)4,sql,param);
        return (Integer)DbTransactions.execute((RoomDatabase)this.database, true, false, z);
    }

    public int queryIntTwo(String sql, String param) {
        final RetailReportQuery z = new RetailReportQuery((byte)3,sql,param);
        return (Integer)DbTransactions.execute((RoomDatabase)this.database, true, false, z);
    }

    public double queryDouble(String sql, String param) {
        final RetailReportQuery z = new RetailReportQuery((byte)5,sql,param);
        return (Double)DbTransactions.execute((RoomDatabase)this.database, true, false, z);
    }

    /**
     * Reports an HTTP failure before the upgrade to the WebSocket connection in secondary, with no
     * response attached.
     */
    @Override
    public void onFailure(final IOException ex) {
        ((WebSocketConnection)this.secondary).fail(ex, null);
    }

    public int queryIntThree(String sql, String param) {
        final RetailReportQuery z = new RetailReportQuery((byte)2,sql,param);
        return (Integer)DbTransactions.execute((RoomDatabase)this.database, true, false, z);
    }

    /**
     * Builds the normalized OAuth parameter string from the sorted keys of the TreeMap, skipping
     * oauth_signature and realm. For example, {a=[1,2], b=null} gives "a=1&a=2&b=".
     */
    public String buildParameterString() {
        final OAuthParams oAuthParams = (OAuthParams)this.secondary;
        if (oAuthParams == null) {
            return "";
        }
        final TreeMap params = oAuthParams.params;
        final StringBuilder sb = new StringBuilder();
        int n = 0;
        // n counts every key, including skipped ones, and decides whether a "&" goes before the
        // next included key.
        for (final String key : (Set<String>) params.keySet()) {
            if (!"oauth_signature".equals(key)) {
                if (!"realm".equals(key)) {
                    if (n > 0) {
                        sb.append("&");
                    }
                    final StringBuilder sb2 = new StringBuilder();
                    final Set values = (Set) params.get(key);
                    String s;
                    // A key with no value set still appears as "key=".
                    if (values == null) {
                        s = key + "=";
                    }
                    else {
                        final Iterator iterator2 = values.iterator();
                        while (iterator2.hasNext()) {
                            final String s2 = (String) iterator2.next();
                            final StringBuilder sb3 = new StringBuilder();
                            sb3.append(key);
                            sb3.append("=");
                            sb3.append(s2);
                            sb2.append(sb3.toString());
                            if (iterator2.hasNext()) {
                                sb2.append("&");
                            }
                        }
                        s = sb2.toString();
                    }
                    sb.append(s);
                }
            }
            ++n;
        }
        return sb.toString();
    }

    public String buildBaseUrl() throws URISyntaxException {
        final HttpRequestInfo request = (HttpRequestInfo) this.primary;
        final URI uri = new URI(request.url);
        String scheme = uri.getScheme().toLowerCase();
        String authority = uri.getAuthority().toLowerCase();
        // Default ports are left out of the base URL.
        if (scheme.equals("http") && uri.getPort() == 80 || scheme.equals("https") && uri.getPort() == 443) {
            final int lastIndex = authority.lastIndexOf(":");
            if (lastIndex >= 0) {
                authority = authority.substring(0, lastIndex);
            }
        }
        // The raw path keeps its percent-encoding, and the query is dropped; an empty path becomes
        // "/".
        String path = uri.getRawPath();
        if (path == null || path.length() <= 0) {
            path = "/";
        }
        return ExceptionFactory.concat(scheme, "://", authority, path);
    }

    /**
     * Starts the deferred task at most once per process, and only when the session is enabled and
     * the user setting flag is set. UserSettings.load() must run before the flag is read.
     */
    public void startDeferredInit() {
        boolean enabled = ((SessionState2) this.primary).enabled;
        HashSet behaviors = AppContext.loggingBehaviors;
        UserSettings.load();
        boolean flagSet = UserSettings.flag.isSet();
        if (enabled && flagSet) {
            String value = (String) this.secondary;
            Set disabledClasses = FailureGuard.disabledClasses;
            if (!disabledClasses.contains(DeferredTask.class)) {
                try {
                    if (!disabledClasses.contains(DeferredTask.class)) {
                        try {
                            // The static started flag is set before the task is queued, so a
                            // second call never queues it again even while the first is still
                            // pending.
                            if (!DeferredTask.started) {
                                DeferredTask.started = Boolean.TRUE;
                                AppContext.getExecutor().execute(new DeferredTaskRunnable(value, (byte) 0));
                            }
                        } catch (Throwable e) {
                            // Any throwable goes to FailureGuard.handle for DeferredTask.class
                            // instead of reaching the caller.
                            FailureGuard.handle(DeferredTask.class, e);
                        }
                    }
                } catch (Throwable e) {
                    FailureGuard.handle(DeferredTask.class, e);
                }
            }
        }
    }

    /**
     * Status 0 means success and posts the typeface; any other status posts onFontRequestFailed
     * with that status. Both run on the executor in secondary, never on the caller's thread.
     */
    public void dispatchFontResult(FontFetchResult result) {
        final java.util.concurrent.Executor taskExecutor2 = (java.util.concurrent.Executor)this.secondary;
        final FontCallback fontCallback = (FontCallback)this.primary;
        final int status = result.status;
        if (status == 0) {
            Typeface typeface = result.typeface;
            taskExecutor2.execute(new DispatchTask4(fontCallback, typeface, (byte)4));
            return;
        }
        taskExecutor2.execute(() -> fontCallback.onFontRequestFailed(status));
    }

    /**
     * Cancelling ends the animator in primary right away.
     */
    @Override
    public void onCancel() {
        ((Animator)this.primary).end();
        if (FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(this.secondary);
        }
    }

    /**
     * Only a RequestCancelledException is accepted by Checks.check. The consumer in primary then
     * gets result code 1 with the surface in secondary.
     */
    @Override
    public void onFailure(Throwable cause) {
        boolean b = cause instanceof RequestCancelledException;
        Checks.check("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + cause, b);
        ((SurfaceConsumer)this.primary).accept(new SurfaceResult(1, (Surface)this.secondary));
    }

    /**
     * The future's Void result is ignored; success reports result code 0 with the same surface.
     */
    @Override
    public void onSuccess(Object result) {
        final Void value = (Void)result;
        ((SurfaceConsumer)this.primary).accept(new SurfaceResult(0, (Surface)this.secondary));
    }

    public CompositeHandler() {}
}
