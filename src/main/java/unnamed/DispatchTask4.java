/*
 * Runnable that packs many unrelated deferred actions into one object: the byte kind set at
 * construction selects a branch of run, and the two Object slots first and second carry that
 * branch's arguments, which the branch casts back to the types it expects. Kinds 24, 26, 27 and 28
 * delegate to private helpers covering domain prefetch, network metrics reporting,
 * connection-result handling and service binding; the remaining branches are inline and range from
 * future completion and coroutine resumption to work scheduling, connect-time learning and UI
 * callbacks. Several branches first check ErrorReporter2.reportedObjects for this task and hand
 * any throwable to ErrorReporter2.reportError instead of letting it propagate. toString gives a
 * custom description only for kind 0.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

import com.google.common.util.concurrent.Futures;

import com.facebook.AccessToken;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.inject.Provider;
import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.framework.common.PLSharedPreferences;
import com.huawei.hms.framework.common.PackageManagerCompat;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;
import com.huawei.hms.framework.common.hianalytics.LinkedHashMapPack;
import com.huawei.hms.network.ComposedNetworkKit;
import com.huawei.hms.network.conf.api.ConfigAPI;
import com.huawei.hms.network.httpclient.util.PreConnectManager;
import com.huawei.hms.network.inner.api.InterceptorNetworkService;
import com.huawei.hms.network.inner.api.NetDiagnosisNetworkService;
import com.huawei.hms.network.inner.api.NetworkKitInnerImpl;
import com.huawei.hms.network.inner.api.RequestContext;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask4 implements Runnable {
    /**
     * Selects the branch in run. Values 0 through 28 have explicit branches, and any other value,
     * negative or above 28, falls through to the reference-queue drain loop at the end.
     */
    public final byte kind;
    /**
     * First argument slot, typed per kind: for example a DomainModel for kinds 24 and 25, a
     * CancellableContinuation for kind 15 but a CoroutineDispatcher for kind 13. It is not final,
     * and kind 1 reads it as the value to store.
     */
    public Object first;
    /**
     * Second argument slot, typed per kind like first. Kinds 13 and 15 keep the same pair of types
     * in opposite slots, so the constructor chosen and the kind must agree or the casts in run
     * throw ClassCastException.
     */
    public Object second;

    /**
     * Stores obj into first and obj2 into second in the given order. prefetchDomains uses this
     * form as (25, domainModel, entry), which matches the kind-25 branch reading the DomainModel
     * from first and the entry from second.
     */
    public DispatchTask4(byte b, Object obj, Object obj2, boolean z) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Reverses the argument order: obj lands in second and obj2 in first. For example, passing
     * (connector, binder, 28) puts the connector in second and the binder in first, which is the
     * layout onServiceConnected reads.
     */
    public DispatchTask4(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Fixes the kind to 9, the swipe animation polling branch, with the controller in first and
     * the animation in second; the int argument is not stored.
     */
    public DispatchTask4(SwipeController swipeController, SwipeAnimation swipeAnimation, int i) {
        this.kind = 9;
        this.first = swipeController;
        this.second = swipeAnimation;
    }

    /**
     * Kind 10 with both slots left null. The kind-10 branch reads second as the output name and
     * first as the text to write, so both must be assigned before the task runs.
     */
    public DispatchTask4() {
        this.kind = 10;
    }

    /**
     * Kind 24: preconnects to domains related to the callback's host, throttled to at most one
     * pass per prefetchInterval milliseconds counted from lastPrefetchTime. The relation map is
     * loaded lazily from CacheHolder under the key domainRelation.model. Without it the method
     * returns before touching lastPrefetchTime, so the next call tries the load again.
     */
    private final void prefetchDomains() {
        int size;
        final DomainModel domainModel = (DomainModel) this.first;
        final ApiCallback apiCallback = (ApiCallback) this.second;
        if (System.currentTimeMillis() - domainModel.lastPrefetchTime >= domainModel.prefetchInterval) {
            Map relations = domainModel.domainRelations;
            // Only a cached value that is a Map is adopted. A missing entry or any other value
            // type leaves domainRelations null and ends this pass.
            if (relations == null) {
                CacheEntry cacheEntry = (CacheEntry) ((ConcurrentHashMap) CacheHolder.cache.entries).get("domainRelation.model");
                if (cacheEntry != null && (cacheEntry.getValue() instanceof Map)) {
                    domainModel.domainRelations = (Map) cacheEntry.getValue();
                }
                relations = domainModel.domainRelations;
                if (relations == null) {
                    return;
                }
            }
            final String str = (String) apiCallback.host;
            // A host with no relations still reaches the timestamp update below, so it consumes
            // the interval just like a host that was prefetched.
            if (relations.containsKey(str)) {
                // The number of entries taken is capped at one when prefetch is enabled and at
                // zero otherwise. For example, a list of three entries gives size 1 or 0, and
                // subList(0, 0) makes the loop below run zero times.
                if (domainModel.prefetchEnabled) {
                    size = Math.min(((List) domainModel.domainRelations.get(str)).size(), 1);
                } else {
                    size = Math.min(((List) domainModel.domainRelations.get(str)).size(), 0);
                }
                Logger.i("DomainRelationModel", "prefetch size:" + ((List) domainModel.domainRelations.get(str)).subList(0, size).size());
                for (Map.Entry entry : (List<Map.Entry>) ((List) domainModel.domainRelations.get(str)).subList(0, size)) {
                    // Each entry pairs a domain with an Integer score. Only non-empty domains
                    // scoring at least 50 are preconnected, and each such preconnect also queues a
                    // kind-25 task on the background executor that appends a ConnectRecord for
                    // that domain to prefetchRecords.
                    if (!TextUtils.isEmpty((CharSequence) entry.getKey()) && ((Integer) entry.getValue()).intValue() >= 50) {
                        Logger.d("DomainRelationModel", "prefetch domain : " + ((String) entry.getKey()));
                        PreConnectManager.getInstance().connect((String) entry.getKey(), new PreConnectManager.ConnectCallBack());
                        BackgroundExecutor.shared.execute(new DispatchTask4((byte) 25, (Object) domainModel, (Object) entry, false));
                    }
                }
            }
            // Stamped after the loop, so the interval is measured from the end of this prefetch
            // pass.
            domainModel.lastPrefetchTime = System.currentTimeMillis();
        }
    }

    /**
     * Kind 26: first holds the DefaultRCEventListener and second the request outcome, an Exception
     * on failure or otherwise an Integer code. Two reports happen in order: a one-time upload of
     * the load data persisted under network_load_analytics, then, unless reporting is disabled on
     * the listener, a per-request event assembled from the listener's timings, settings and
     * attempts.
     */
    private final void reportMetrics() {
        String str;
        DefaultRCEventListener listener = (DefaultRCEventListener) this.first;
        Object obj = this.second;
        // Static flag shared by all listeners. It is set before the upload starts, so later calls
        // skip the upload even if this one fails.
        if (DefaultRCEventListener.dynamicDataReported) {
            Logger.v("DefaultRCEventListener", "the networkKit dynamic data no need for reporting this time!");
        } else {
            Logger.v("DefaultRCEventListener", "the networkKit dynamic data is reporting this time!");
            DefaultRCEventListener.dynamicDataReported = true;
            PLSharedPreferences pLSharedPreferences = new PLSharedPreferences(ContextHolder.getResourceContext(), "network_load_analytics");
            // When analytics reporting is off for the app, the stored load data is discarded
            // without being sent.
            if (!HianalyticsHelper.getInstance().isEnableReport(ContextHolder.getAppContext())) {
                pLSharedPreferences.clear();
            } else {
                try {
                    Map all = pLSharedPreferences.getAll();
                    if (all.isEmpty()) {
                        Logger.v("DefaultRCEventListener", "the dynamic init data is empty!");
                    } else {
                        // Each stored value is cast to String. A value of another type throws
                        // ClassCastException, which is logged and reported as a crash instead of
                        // failing the task.
                        HianalyticsBaseData baseReportData = new BaseReportData((byte) 5);
                        baseReportData.put("kit_version", (String) all.get("kit_version"));
                        baseReportData.put("error_code", (String) all.get("error_code"));
                        baseReportData.put("total_time", (String) all.get("total_time"));
                        baseReportData.put("message", (String) all.get("message"));
                        baseReportData.put("exception_name", (String) all.get("exception_name"));
                        baseReportData.put("req_start_time", (String) all.get("req_start_time"));
                        baseReportData.put("split_modules_msg", (String) all.get("split_modules_msg"));
                        // kit_provider is the class name of the loader that loaded
                        // DefaultRCEventListener, or null when getClassLoader returns null, as it
                        // does for classes on the boot class path.
                        ClassLoader classLoader = DefaultRCEventListener.class.getClassLoader();
                        if (classLoader == null) {
                            str = null;
                        } else {
                            str = classLoader.getClass().getCanonicalName();
                        }
                        baseReportData.put("kit_provider", str);
                        HianalyticsHelper.getInstance().onEvent(baseReportData.get(), "network_load");
                    }
                } catch (ClassCastException e) {
                    Logger.w("DefaultRCEventListener", "the map cast has error!");
                    HianalyticsHelper.getInstance().reportException(e, "crash");
                } catch (Exception e) {
                    Logger.w("DefaultRCEventListener", "the dynamic data has error! exception = " + e.getClass().getSimpleName());
                    HianalyticsHelper.getInstance().reportException(e, "crash");
                } finally {
                    // The finally clears the preferences whether the upload succeeded, threw or
                    // found nothing, so a later call does not resend the same data.
                    pLSharedPreferences.clear();
                }
            }
        }
        if (!listener.reportDisabled) {
            Logger.d("DefaultRCEventListener", "metric policy:" + listener.metricPolicy);
            int i = listener.metricPolicy;
            // Policy 1 suppresses reporting. Policy 2 reports only an Exception outcome or the
            // Integer code 10000101. Any other policy reports every request. For example, policy 2
            // with an Integer outcome of 200 is skipped, while policy 0 with the same outcome is
            // reported.
            if (i != 1 && (i != 2 || obj instanceof Exception || (obj instanceof Integer && ((Integer) obj).intValue() == 10000101))) {
                Context appContext = ContextHolder.getAppContext();
                RequestEventData eventData = new RequestEventData();
                // fillEventData decides whether there is anything to report; when it returns
                // false, neither event below is sent.
                if (listener.fillEventData(obj, eventData, appContext)) {
                    // retryCount on the listener is decremented before use and the reported value
                    // is clamped at zero. For example, a count of 3 reports 2, and a count of 0
                    // reports 0 rather than -1.
                    listener.retryCount = listener.retryCount - 1;
                    eventData.put("sdk_version", "8.0.1.316").put("rc_req_start_time", listener.requestStartTime).put("call_start_network_type", listener.callStartNetworkType).put("network_type", NetworkUtil.getCurrentNetworkType()).put("total_time", listener.totalTime).put("request_retry", Math.max(listener.retryCount, 0)).putIfNotDefault("request_type", listener.requestType, 0L).put("wait_time", listener.waitTime);
                    eventData.put("all_time", listener.allTime).put("read_status", listener.readStatus);
                    // config_version and profile_type are added only when a config snapshot
                    // exists. profile_type is the upper-cased first letter of profileType, an
                    // underscore and the version, so profileType default with version 12 gives
                    // D_12.
                    if (listener.configSnapshot != null) {
                        String valueOf = String.valueOf(ConfigAPI.getValue("core_configversion"));
                        eventData.put("config_version", valueOf);
                        eventData.put("profile_type", Character.toUpperCase(listener.profileType.charAt(0)) + "_" + valueOf);
                    }
                    int i2 = listener.trafficClass;
                    if (i2 > 0) {
                        eventData.put("traffic_class", i2);
                    }
                    String str4 = "";
                    // Only keys listed in RequestEventData.extraKeys are copied from extraInfo;
                    // trace_id is read separately so it can be replaced when empty.
                    if (listener.extraInfo != null) {
                        for (String str2 : (List<String>) RequestEventData.extraKeys) {
                            if (listener.extraInfo.containsKey(str2)) {
                                eventData.put(str2, (String) listener.extraInfo.get(str2));
                            }
                        }
                        str = (String) listener.extraInfo.get("trace_id");
                    } else {
                        str = "";
                    }
                    // A missing or empty trace id is replaced by a random UUID that is written
                    // into the event. Either way, the same id is passed to requestThirdMetrics
                    // below, so the diagnosis data and the event share it.
                    if (TextUtils.isEmpty(str)) {
                        str = UUID.randomUUID().toString();
                        eventData.put("trace_id", str);
                    }
                    // The netdiag interceptor, when registered, is cached on the listener, and its
                    // presence later decides whether netdiag_info is collected.
                    InterceptorNetworkService interceptorNetworkService = NetworkKitInnerImpl.getInstance().getInterceptorNetworkService("netdiag");
                    if (interceptorNetworkService != null) {
                        listener.netDiagnosisService = (NetDiagnosisNetworkService) interceptorNetworkService;
                        listener.netDiagnosisService.requestThirdMetrics(str);
                    }
                    String option = ComposedNetworkKit.getInstance().getOption("", "core_wlacid");
                    if (!TextUtils.isEmpty(option)) {
                        eventData.put("wlacid", option);
                    }
                    // An Integer outcome sets error_code here and result 0 in the summary event;
                    // any other outcome gives result -1 there.
                    boolean z = obj instanceof Integer;
                    if (z) {
                        eventData.put("error_code", ((Integer) obj).intValue());
                    }
                    if (!TextUtils.isEmpty(listener.redirectInfo)) {
                        eventData.put("redirect_info", listener.redirectInfo);
                    }
                    eventData.put("connect_timeout", listener.connectTimeout);
                    eventData.put("read_timeout", listener.readTimeout);
                    eventData.put("write_timeout", listener.writeTimeout);
                    // ai_type is a JSON object that always holds the ai flag. When the ai module
                    // is registered, each of the three switches is added only if it reads true, so
                    // only ping enabled gives {"ai":true,"ai_ping_enable":true}.
                    LinkedHashMapPack linkedHashMapPack = new LinkedHashMapPack();
                    boolean z2 = ModuleRegistry.instance.getModule("ai") != null;
                    linkedHashMapPack.put("ai", z2);
                    JSONObject jSONObject;
                    if (!z2) {
                        jSONObject = new JSONObject(linkedHashMapPack.getAll());
                    } else {
                        boolean ipSortSwitch = StringUtils.stringToBoolean(String.valueOf(ConfigAPI.getValue("ai_ipsort_switch")), false);
                        if (ipSortSwitch) {
                            linkedHashMapPack.put("ai_ipsort_switch", ipSortSwitch);
                        }
                        boolean connectTimeoutSwitch = StringUtils.stringToBoolean(String.valueOf(ConfigAPI.getValue("ai_connecttimeout_switch")), false);
                        if (connectTimeoutSwitch) {
                            linkedHashMapPack.put("ai_connecttimeout_switch", connectTimeoutSwitch);
                        }
                        boolean pingEnable = StringUtils.stringToBoolean(String.valueOf(ConfigAPI.getValue("ai_ping_enable")), false);
                        if (pingEnable) {
                            linkedHashMapPack.put("ai_ping_enable", pingEnable);
                        }
                        jSONObject = new JSONObject(linkedHashMapPack.getAll());
                    }
                    eventData.put("ai_type", jSONObject.toString());
                    String valueOf2 = String.valueOf(ConfigAPI.getValue("core_dns_result_ttl"));
                    if (!TextUtils.isEmpty(valueOf2)) {
                        eventData.put("dns_result_ttl", valueOf2);
                    }
                    String str3 = SceneHelper.getInstance().sceneSite;
                    if (!TextUtils.isEmpty(str3)) {
                        eventData.put("scene_site", str3);
                    }
                    // origin_domain is the host of originUrl and api_id its path, anonymized
                    // unless keepRawPath is set. A URL that fails to parse reports unknown for
                    // both instead of failing the event.
                    try {
                        URL url = new URL(listener.originUrl);
                        eventData.put("origin_domain", url.getHost());
                        eventData.put("api_id", listener.keepRawPath ? url.getPath() : StringUtils.anonymizeMessage(url.getPath()));
                    } catch (MalformedURLException unused2) {
                        Logger.w("DefaultRCEventListener", "the url is error,and can't known the host and path!");
                        eventData.put("origin_domain", "unknown");
                        eventData.put("api_id", "unknown");
                    }
                    // network_time is the end time matching the attempt's type (httpEndTime for
                    // HTTP, quicEndTime for QUIC) minus the request start of the attempt returned
                    // by getFromEnd(1, attempts). It stays 0 when there are no attempts, no
                    // finished info, a zero start time or another attempt type.
                    ArrayList arrayList = listener.attempts;
                    long j = 0;
                    if (arrayList.size() != 0) {
                        RequestAttempt lastAttempt = (RequestAttempt) CommonUtils.getFromEnd(1, arrayList);
                        if (!(lastAttempt == null || lastAttempt.getFinishedInfo() == null)) {
                            long startTime = ((RealTimeMetrics) lastAttempt.getFinishedInfo().getMetricsRealTime()).requestStartTime;
                            if (startTime != 0) {
                                if (lastAttempt instanceof HttpAttempt) {
                                    j = listener.httpEndTime - startTime;
                                } else if (lastAttempt instanceof QuicAttempt) {
                                    j = listener.quicEndTime - startTime;
                                }
                            }
                        }
                    }
                    eventData.put("network_time", j);
                    // The last attempt's info is merged into the event directly, and every earlier
                    // attempt is serialized into the failed_info JSON array. For example, three
                    // attempts give one merged entry plus a two-element array, and a single
                    // attempt adds no failed_info.
                    int size = arrayList.size();
                    if (size > 0) {
                        eventData.put(listener.buildAttemptInfo((RequestAttempt) arrayList.get(size - 1)));
                        JSONArray jSONArray = new JSONArray();
                        for (int i3 = 0; i3 < size - 1; i3++) {
                            jSONArray.put(new JSONObject(listener.buildAttemptInfo((RequestAttempt) arrayList.get(i3))));
                        }
                        if (jSONArray.length() > 0) {
                            eventData.put("failed_info", jSONArray.toString());
                        }
                    }
                    // Diagnosis failures are logged and reported, but netdiag_info is still
                    // written, as an empty string, so the event is sent regardless.
                    if (listener.netDiagnosisService != null) {
                        HashMap hashMap = new HashMap();
                        try {
                            hashMap.putAll(listener.netDiagnosisService.getSyncNetDiagnosisInfo(listener.diagnosisStartTime, listener.httpEndTime, obj instanceof Exception, listener.diagnosisOption));
                            str4 = new JSONObject(hashMap).toString();
                        } catch (NullPointerException e) {
                            Logger.w("DefaultRCEventListener", "key == null");
                            HianalyticsHelper.getInstance().reportException(e, "crash");
                        } catch (Throwable th) {
                            Logger.w("DefaultRCEventListener", "netdiag has error!");
                            HianalyticsHelper.getInstance().reportException(th, "crash");
                        }
                        eventData.put("netdiag_info", str4);
                    } else {
                        Logger.w("DefaultRCEventListener", "netdaigService is null, and skip it");
                    }
                    // QUIC stats are collected only when the first attempt is a QuicAttempt,
                    // whatever protocol later attempts used.
                    if (listener.attempts.size() > 0 && (listener.attempts.get(0) instanceof QuicAttempt)) {
                        Logger.v("DefaultRCEventListener", "collect quic stats");
                        QuicStatsCollector.collect(eventData, (QuicAttempt) listener.attempts.get(0));
                    }
                    Logger.v("DefaultRCEventListener", eventData);
                    // Two events go out: the detailed one, then a compact summary with package,
                    // service, api name, result, cost time and call time, sent with event id
                    // 60000.
                    HianalyticsHelper.getInstance().onEvent(eventData.get());
                    LinkedHashMapPack linkedHashMapPack2 = new LinkedHashMapPack();
                    linkedHashMapPack2.put("package", ContextHolder.getAppContext().getPackageName()).put("version", "8.0.1.316").put("service", "networkkit").put("apiName", "url_request").put("result", z ? 0L : -1L).put("costTime", listener.totalTime).put("cpAppVersion", PackageManagerCompat.getAppVersion(ContextHolder.getAppContext())).put("callTime", listener.requestStartTime);
                    HianalyticsHelper.getInstance().onEvent(linkedHashMapPack2.getAll(), "60000", 0);
                }
            }
        }
    }

    /**
     * Kind 27: first is the failure callback holding the client, key and BaseClient, and second is
     * the ConnectionResult. The connection manager is looked up by key, and nothing happens when
     * it is no longer registered.
     */
    private final void handleConnectionResult() {
        ConnectionResult connectionResult = (ConnectionResult) this.second;
        ConnectionFailureCallback connectionFailureCallback = (ConnectionFailureCallback) this.first;
        BaseClient callback = connectionFailureCallback.callbacks;
        ConnectionManager connectionManager = (ConnectionManager) connectionFailureCallback.client.managers.get(connectionFailureCallback.key);
        if (connectionManager != null) {
            // Any error code but 0 ends the attempt through onConnectionFailed.
            if (connectionResult.getErrorCode() != 0) {
                connectionManager.onConnectionFailed(connectionResult, null);
                return;
            }
            // On success, the callback is marked connecting. A client that needs no account is
            // asked for the service with its default scopes; otherwise the stored lastResult and
            // pendingRequests are used, but only once lastResult is set.
            connectionFailureCallback.connecting = true;
            if (!callback.requiresAccount()) {
                try {
                    callback.requestService(null, callback.getDefaultScopes());
                } catch (SecurityException e) {
                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                    callback.disconnect("Failed to get service from broker.");
                    connectionManager.onConnectionFailed(new ConnectionResult(10), null);
                }
                return;
            }
            if (connectionFailureCallback.connecting) {
                BaseClient baseClient = connectionFailureCallback.lastResult;
                if (baseClient != null) {
                    callback.requestService(baseClient, connectionFailureCallback.pendingRequests);
                }
            }
        }
    }

    /**
     * Kind 28: runs while holding the connector's monitor. A null binder, or one whose wrapping
     * throws RemoteException, fails the connector with code 0. Otherwise the messenger is stored,
     * state becomes 2 and a kind-1 ConnectorTask is queued on the owner's executor.
     */
    private final void onServiceConnected() {
        ServiceConnector connector = (ServiceConnector) this.second;
        IBinder iBinder = (IBinder) this.first;
        synchronized (connector) {
            if (iBinder == null) {
                connector.fail(0, "Null service connection");
                return;
            }
            try {
                connector.messenger = new BinderMessenger(iBinder);
            } catch (RemoteException e) {
                connector.fail(0, e.getMessage());
                return;
            }
            // Reached only after the messenger has been created; both failure paths return before
            // this assignment.
            connector.state = 2;
            ((ScheduledExecutorService) connector.owner.executor).execute(new ConnectorTask(connector, (byte) 1));
        }
    }

    /**
     * Dispatches on kind. Branches with arguments cast first and second to the types their callers
     * stored there, so a task built with the wrong kind throws ClassCastException at these casts.
     */
    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        // Kind 0: second is a future that has already completed and first its
        // FutureProgressCallback. A stored failure cause, an ExecutionException or any other
        // throwable while reading goes to onFailure; a normal result is treated as a Float
        // progress value.
        if (b == 0) {
            Object obj2 = ((FutureHolder) this.second).value;
            Throwable cause = null;
            if (obj2 instanceof FailureHolder) {
                cause = ((FailureHolder) obj2).cause;
            }
            if (cause == null) {
                Object result;
                try {
                    FutureHolder futureHolder = (FutureHolder) this.second;
                    // get is only meant to read a finished value. A future that is not done yields
                    // an IllegalStateException, which the outer catch passes to onFailure.
                    if (!futureHolder.isDone()) {
                        throw new IllegalStateException(com.google.common.base.Strings.lenientFormat("Future was expected to be done: %s", futureHolder));
                    }
                    // Interrupts during get are swallowed and the read is retried. The interrupt
                    // flag is restored afterwards, including when get throws, so the thread's
                    // interrupted state is not lost.
                    boolean z = false;
                    while (true) {
                        try {
                            result = futureHolder.get();
                            break;
                        } catch (InterruptedException unused) {
                            z = true;
                        } catch (Throwable th) {
                            if (z) {
                                Thread.currentThread().interrupt();
                            }
                            throw th;
                        }
                    }
                    if (z) {
                        Thread.currentThread().interrupt();
                    }
                } catch (ExecutionException e) {
                    ((FutureProgressCallback) this.first).onFailure(e.getCause());
                    return;
                } catch (Throwable th2) {
                    ((FutureProgressCallback) this.first).onFailure(th2);
                    return;
                }
                FutureProgressCallback progressListener = (FutureProgressCallback) this.first;
                Float progress = (Float) result;
                // Only progress of at least 1.0 updates the tracker and dispatches. For example,
                // 0.5 goes straight to clearing running, while 1.0 is stored, refreshed and
                // dispatched first.
                if (progress >= 1.0F) {
                    ProgressDispatch tracker = progressListener.tracker;
                    float floatValue = progress;
                    // The progress write and refresh(false) run under tracker.lock, so other code
                    // synchronized on that lock sees both together.
                    synchronized (tracker.lock) {
                        tracker.progress = floatValue;
                        tracker.refresh(false);
                    }
                    progressListener.tracker.dispatchProgress(progressListener.target, progressListener.request, progress, progressListener.extras);
                }
                // running is cleared after every successful read, whatever the progress value.
                progressListener.tracker.running.set(false);
            } else {
                ((FutureProgressCallback) this.first).onFailure(cause);
            }
        } else if (b == 1) {
            ((ResultHolder) this.second).value = this.first;
        } else if (b == 2) {
            // Kind 2 stops an activity through reflection: second is the object the method is
            // invoked on and first the token argument. The variant taking a reason string is used
            // when it was found; otherwise the two-argument stop method is called.
            Object obj3 = this.first;
            Object obj4 = this.second;
            try {
                Method method = RecreateHelper.stopWithReasonMethod;
                if (method != null) {
                    method.invoke(obj4, obj3, Boolean.FALSE, "AppCompat recreation");
                } else {
                    RecreateHelper.stopMethod.invoke(obj4, obj3, Boolean.FALSE);
                }
            } catch (RuntimeException e2) {
                // Only a plain RuntimeException whose message starts with Unable to stop is
                // rethrown. Other runtime exceptions, including subclasses, are dropped, and any
                // other throwable is logged, so recreation continues.
                if (e2.getClass() == RuntimeException.class && e2.getMessage() != null && e2.getMessage().startsWith("Unable to stop")) {
                    throw e2;
                }
            } catch (Throwable th3) {
                Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th3);
            }
        } else if (b == 3) {
            // Kind 3 and the other guarded kinds skip their work once this task appears in
            // ErrorReporter2.reportedObjects, and report any throwable against this task instead
            // of throwing it.
            if (!ErrorReporter2.reportedObjects.contains(this)) {
                try {
                    KeyPairProcessor.process((SerializableKeyPair) this.second, (TaskPayload) this.first);
                } catch (Throwable th4) {
                    ErrorReporter2.reportError(this, th4);
                }
            }
        } else if (b == 4) {
            // Kind 4 hands the loaded Typeface to the request's listener, and does nothing if no
            // listener is set.
            FontLoadRequest fontLoadRequest = (FontLoadRequest) this.second;
            Typeface typeface = (Typeface) this.first;
            TypefaceListener typefaceListener = (TypefaceListener) fontLoadRequest.callback;
            if (typefaceListener != null) {
                typefaceListener.onTypefaceLoaded(typeface);
            }
        } else if (b == 5) {
            if (!ErrorReporter2.reportedObjects.contains(this)) {
                try {
                    // Kind 5 logs an event named by second with the Bundle in first as parameters,
                    // after ensuring initialization has run.
                    HashSet hashSet = AppContext.loggingBehaviors;
                    NsdInitializer.ensureInitialized();
                    EventLogger eventLogger = new EventLogger(AppContext.applicationContext, null);
                    eventLogger.logEvent((Bundle) this.first, (String) this.second);
                } catch (Throwable th5) {
                    ErrorReporter2.reportError(this, th5);
                }
            }
        } else if (b == 6) {
            // Kind 6: while the set is unresolved, the provider itself is queued in pending; once
            // resolved, the provider's value is added directly. The check and the add happen under
            // the set's monitor, so they cannot interleave with other code synchronized on it.
            DeferredSet deferredSet = (DeferredSet) this.second;
            Provider lazyValue = (Provider) this.first;
            synchronized (deferredSet) {
                if (deferredSet.resolved != null) {
                    deferredSet.resolved.add(lazyValue.get());
                } else {
                    deferredSet.pending.add(lazyValue);
                }
            }
        } else if (b == 7) {
            // Kind 7 schedules the single WorkSpec in second on the Scheduler in first.
            TagLogger.getInstance();
            WorkSpec[] workRecords = {(WorkSpec) this.second};
            ((Scheduler) this.first).schedule(workRecords);
        } else if (b != 8) {
            // Kind 9 polls until a swipe animation can proceed. The RecyclerView must be attached,
            // the animation not ended and the holder still at a valid position; if any of these
            // fails, the task stops without reposting.
            if (b == 9) {
                SwipeAnimation swipeAnimation = (SwipeAnimation) this.second;
                SwipeController swipeController = (SwipeController) this.first;
                RecyclerView recyclerView = swipeController.recyclerView;
                if (recyclerView != null && recyclerView.isAttachedToWindow() && !swipeAnimation.ended && swipeAnimation.holder.getPosition() != -1) {
                    RecyclerView.ItemAnimator itemAnimator = swipeController.recyclerView.getItemAnimator();
                    // A running item animator, or the first unfinished animation found in the
                    // controller's list, leads to reposting this same task on the RecyclerView, so
                    // it checks again later until all animations have settled.
                    if (itemAnimator == null || !itemAnimator.isRunning()) {
                        ArrayList arrayList = swipeController.animations;
                        int size = arrayList.size();
                        int i2 = 0;
                        while (true) {
                            if (i2 >= size) {
                                // every pending animation has finished, nothing to wait for
                                return;
                            }
                            if (!((SwipeAnimation) arrayList.get(i2)).finished) {
                                break;
                            }
                            i2++;
                        }
                    }
                    swipeController.recyclerView.post(this);
                }
            } else if (b == 10) {
                // Kind 10 writes the text in first to the output named by second. The stream is
                // closed quietly even when the write fails, and IO errors are only logged.
                if (!ErrorReporter2.reportedObjects.contains(this)) {
                    try {
                        String str = (String) this.second;
                        String str2 = (String) this.first;
                        BufferedOutputStream stream = null;
                        try {
                            stream = LoginRequest.storage.openOutput(str, null);
                            // getBytes uses the platform default charset, which is UTF-8 on
                            // Android.
                            stream.write(str2.getBytes());
                        } catch (IOException e3) {
                            Log.e("n13", "Unable to serialize controller to disk", e3);
                        } finally {
                            if (stream != null) {
                                StreamUtils.closeQuietly(stream);
                            }
                        }
                    } catch (Throwable th6) {
                        ErrorReporter2.reportError(this, th6);
                    }
                }
            } else if (b == 11) {
                // Kind 11 shows the login button's tooltip only when the session state asks for it
                // and the button's visibility is VISIBLE (0).
                if (!ErrorReporter2.reportedObjects.contains(this)) {
                    try {
                        LoginButton loginButton = (LoginButton) ((DispatchTask3) this.first).arg;
                        SessionState2 sessionState2 = (SessionState2) this.second;
                        if (sessionState2 != null && sessionState2.showTooltip && loginButton.getVisibility() == 0) {
                            loginButton.showToolTip(sessionState2.tooltipText);
                        }
                    } catch (Throwable th7) {
                        ErrorReporter2.reportError(this, th7);
                    }
                }
            } else if (b == 12) {
                // Kind 12 passes only EditText views to the tracker. It is guarded twice: by this
                // task's entry in reportedObjects and by the TextInputTracker class entry.
                if (!ErrorReporter2.reportedObjects.contains(this)) {
                    try {
                        View view = (View) this.second;
                        if (view instanceof EditText) {
                            TextInputTracker textInputTracker = (TextInputTracker) this.first;
                            if (!ErrorReporter2.reportedObjects.contains(TextInputTracker.class)) {
                                try {
                                    textInputTracker.track(view);
                                } catch (Throwable th8) {
                                    ErrorReporter2.reportError(TextInputTracker.class, th8);
                                }
                            }
                        }
                    } catch (Throwable th9) {
                        ErrorReporter2.reportError(this, th9);
                    }
                }
            } else if (b == 13) {
                ((CancellableContinuation) this.second).resumeUndispatched((CoroutineDispatcher) this.first, Unit.INSTANCE);
            } else if (b == 14) {
                // Kind 14 persists each entry of the pack into the network_load_analytics
                // preferences, the same store that reportMetrics later uploads and clears. Every
                // key and value is cast to String.
                PLSharedPreferences pLSharedPreferences = new PLSharedPreferences((Context) ((DispatchTask) this.first).primary, "network_load_analytics");
                for (Map.Entry entry : ((LinkedHashMapPack) this.second).getAll().entrySet()) {
                    pLSharedPreferences.putString((String) entry.getKey(), (String) entry.getValue());
                }
            } else if (b == 15) {
                ((CancellableContinuation) this.first).resumeUndispatched((CoroutineDispatcher) this.second, Unit.INSTANCE);
            } else if (b == 16) {
                // Kind 16 applies an operation's final state to its fragment's view only while the
                // operation is still in the controller's pending list, so one removed in the
                // meantime is skipped.
                ArrayList arrayList2 = ((EffectsController) this.first).pendingOperations;
                EffectOperation pendingOperation = (EffectOperation) this.second;
                if (arrayList2.contains(pendingOperation)) {
                    int type = pendingOperation.finalState;
                    ViewStateApplier.apply(pendingOperation.fragment.view, type);
                }
            } else if (b == 17) {
                // Kind 17 starts constraint tracking for the running work spec named by second. A
                // spec that is not running or whose constraints equal Constraints.NONE is ignored.
                // The record and its listening job are stored under the same generational id while
                // holding the scheduler lock, keeping both maps in step.
                Processor processor = ((WorkScheduler) this.first).manager.getProcessor();
                String str3 = (String) this.second;
                WorkSpec record = processor.getRunningWorkSpec(str3);
                if (record != null && !Equality.areEqual(Constraints.NONE, record.constraints)) {
                    synchronized (((WorkScheduler) this.first).lock) {
                        ((WorkScheduler) this.first).records.put(WorkSpecKt.generationalId(record), record);
                        WorkScheduler workScheduler = (WorkScheduler) this.first;
                        Job job = WorkConstraintsTrackerKt.listen(workScheduler.launcher, record, workScheduler.config.getTaskCoroutineDispatcher(), workScheduler);
                        ((WorkScheduler) this.first).jobs.put(WorkSpecKt.generationalId(record), job);
                    }
                }
            } else if (b == 18) {
                // Kind 18 passes a finished future's outcome into a coroutine: cancellation
                // cancels the continuation, a value resumes it, and an ExecutionException resumes
                // it with a FailureResult wrapping the cause.
                Future future = (PendingFuture) this.second;
                boolean cancelled = future.isCancelled();
                CancellableContinuation continuation3 = (CancellableContinuation) this.first;
                if (cancelled) {
                    continuation3.cancel(null);
                    return;
                }
                try {
                    continuation3.resumeWith(Futures.getDone(future));
                } catch (ExecutionException e4) {
                    Throwable cause = e4.getCause();
                    // An ExecutionException without a cause cannot be forwarded, so a
                    // MissingCauseException with a cleaned stack trace is thrown instead.
                    if (cause == null) {
                        MissingCauseException exception = new MissingCauseException();
                        Equality.sanitizeStackTrace(Equality.class.getName(), exception);
                        throw exception;
                    }
                    continuation3.resumeWith(new FailureResult(cause));
                }
            } else if (b == 19) {
                // Kind 19 uploads a UI tree JSON string only when its content changed: the MD5
                // digest of second is compared with the indexer's previousDigest, and the upload
                // is skipped when they are equal.
                if (!ErrorReporter2.reportedObjects.contains(this)) {
                    try {
                        String digest = StreamUtils.hash("MD5", ((String) this.second).getBytes());
                        AccessToken accessToken = (AccessToken) TokenCache.getInstance().currentToken;
                        if (digest != null) {
                            UiTreeIndexer indexer = (UiTreeIndexer) this.first;
                            Object previousDigest = null;
                            if (!ErrorReporter2.reportedObjects.contains(UiTreeIndexer.class)) {
                                try {
                                    previousDigest = (String) indexer.previousDigest;
                                } catch (Throwable th10) {
                                    ErrorReporter2.reportError(UiTreeIndexer.class, th10);
                                }
                            }
                            // A null digest bypasses the comparison, so the upload proceeds.
                            if (digest.equals(previousDigest)) {
                                return;
                            }
                        }
                        String str5 = (String) this.second;
                        HashSet hashSet2 = AppContext.loggingBehaviors;
                        NsdInitializer.ensureInitialized();
                        // buildRequest may return null, in which case nothing is sent.
                        ServerRequest request = UiTreeIndexer.buildRequest(str5, accessToken, AppContext.applicationId);
                        if (request != null) {
                            ServerResponse response = ServerRequest.execute(request);
                            try {
                                JSONObject jSONObject = response.jsonBody;
                                if (jSONObject == null) {
                                    Log.e(UiTreeIndexer.getTag(), "Error sending UI component tree to Facebook: " + response.error);
                                } else {
                                    // previousDigest is updated only when the response's success
                                    // field is the text true, so after a failed upload the same
                                    // content is compared against the old digest and sent again.
                                    if ("true".equals(jSONObject.optString("success"))) {
                                        UiTreeIndexer.getTag();
                                        AppContext.notifySettingsUpdated();
                                        UiTreeIndexer uiTreeIndexer = (UiTreeIndexer) this.first;
                                        if (!ErrorReporter2.reportedObjects.contains(UiTreeIndexer.class)) {
                                            try {
                                                uiTreeIndexer.previousDigest = digest;
                                            } catch (Throwable th11) {
                                                ErrorReporter2.reportError(UiTreeIndexer.class, th11);
                                            }
                                        }
                                    }
                                    // is_app_indexing_enabled is applied whether or not success
                                    // was true. getBoolean throws JSONException on a value that is
                                    // neither a boolean nor the text true or false, and that is
                                    // logged below.
                                    if (jSONObject.has("is_app_indexing_enabled")) {
                                        Boolean valueOf2 = jSONObject.getBoolean("is_app_indexing_enabled");
                                        if (!ErrorReporter2.reportedObjects.contains(AsyncInitGuard.class)) {
                                            try {
                                                AsyncInitGuard.appIndexingEnabled = valueOf2;
                                            } catch (Throwable th12) {
                                                ErrorReporter2.reportError(AsyncInitGuard.class, th12);
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e5) {
                                Log.e(UiTreeIndexer.getTag(), "Error decoding server response.", e5);
                            }
                        }
                    } catch (Throwable th13) {
                        ErrorReporter2.reportError(this, th13);
                    }
                }
            } else if (b == 20) {
                // Kind 20 runs the sink's task and calls onTaskFinished in a finally, so the queue
                // is notified even when the task throws, before the error is reported.
                TaskQueue taskQueue = (TaskQueue) this.first;
                ResponseSink responseSink = (ResponseSink) this.second;
                if (!ErrorReporter2.reportedObjects.contains(this)) {
                    try {
                        try {
                            ((Runnable) responseSink.task).run();
                        } finally {
                            taskQueue.onTaskFinished(responseSink);
                        }
                    } catch (Throwable th14) {
                        ErrorReporter2.reportError(this, th14);
                    }
                }
            } else if (b == 21) {
                // Kind 21 records, per URL, whether the request reused a connection, judged by a
                // connect duration of zero. The first outcome seen for a URL is kept and later
                // ones do not overwrite it, while reusedCount counts every zero-duration request.
                // Nothing is recorded once training has finished.
                InitModel initModel = (InitModel) this.first;
                RequestContext requestContext = (RequestContext) this.second;
                HashMap hashMap2 = initModel.connectionReuse;
                if (initModel.trainFinished) {
                    Logger.d("InitModel", "Initmodel train finished");
                } else if (requestContext.requestFinishedInfo().getMetricsRealTime().getConnectEndTime() - requestContext.requestFinishedInfo().getMetricsRealTime().getConnectStartTime() == 0) {
                    initModel.reusedCount++;
                    if (!hashMap2.containsKey(requestContext.request().getUrl())) {
                        hashMap2.put(requestContext.request().getUrl(), Boolean.TRUE);
                    }
                } else if (!hashMap2.containsKey(requestContext.request().getUrl())) {
                    hashMap2.put(requestContext.request().getUrl(), Boolean.FALSE);
                }
            } else if (b == 22) {
                // Kind 22 learns from a finished request's connect time. Durations that are zero,
                // negative or above 2147483647 ms are ignored entirely.
                ModelLoader modelLoader = (ModelLoader) this.first;
                RequestContext requestContext2 = (RequestContext) this.second;
                long connectEndTime = requestContext2.requestFinishedInfo().getMetricsTime().getConnectEndTime() - requestContext2.requestFinishedInfo().getMetricsTime().getConnectStartTime();
                if (connectEndTime > 0 && connectEndTime <= 2147483647L) {
                    Integer num = 1;
                    String host = requestContext2.requestFinishedInfo().getHost();
                    String successIp = requestContext2.requestFinishedInfo().getMetrics().getSuccessIp();
                    // hostRecords maps a host to the last successful IP and a streak count, and
                    // ipCounts mirrors the count per IP. The same IP again increments the streak,
                    // and a different IP resets it to 1: IP a three times gives 3, then IP b gives
                    // 1.
                    if (!modelLoader.hostRecords.containsKey(host)) {
                        modelLoader.hostRecords.put(host, new AbstractMap.SimpleEntry(successIp, num));
                        modelLoader.ipCounts.put(successIp, num);
                    } else {
                        int count;
                        if (!((String) ((AbstractMap.SimpleEntry) modelLoader.hostRecords.get(host)).getKey()).equals(successIp)) {
                            count = 1;
                        } else {
                            count = Math.min(((Integer) ((AbstractMap.SimpleEntry) modelLoader.hostRecords.get(host)).getValue()).intValue() + 1, Integer.MAX_VALUE);
                        }
                        // A streak above 20 is reset to 1 when ipCounts holds exactly 1 for this
                        // IP.
                        if (count > 20 && modelLoader.ipCounts.get(successIp) != null && ((Integer) modelLoader.ipCounts.get(successIp)).intValue() == 1) {
                            count = 1;
                        }
                        modelLoader.hostRecords.put(host, new AbstractMap.SimpleEntry(successIp, Integer.valueOf(count)));
                        modelLoader.ipCounts.put(successIp, Integer.valueOf(count));
                    }
                    String successIp2 = requestContext2.requestFinishedInfo().getMetrics().getSuccessIp();
                    if (!TextUtils.isEmpty(successIp2)) {
                        List<String> connectIps = requestContext2.requestFinishedInfo().getMetrics().getConnectIps();
                        if (!connectIps.isEmpty()) {
                            long connectEndTime2 = requestContext2.requestFinishedInfo().getMetricsTime().getConnectEndTime() - requestContext2.requestFinishedInfo().getMetricsTime().getConnectStartTime();
                            // When the first IP tried was not the winner, each earlier IP is
                            // charged the remaining time and the budget drops by 500 ms per IP.
                            // For example, 1300 ms over x, y, z with z succeeding records x 1300
                            // and y 800, then z gets 300. With x, z it records x 1300, and z's 800
                            // is capped at 500.
                            if (!connectIps.get(0).equals(successIp2)) {
                                for (String str6 : connectIps) {
                                    if (str6.equals(successIp2) || connectEndTime2 <= 500) {
                                        break;
                                    }
                                    modelLoader.recordConnectTime(connectEndTime2, str6);
                                    connectEndTime2 -= 500;
                                }
                                if (connectEndTime2 > 500) {
                                    connectEndTime2 = 500;
                                }
                            }
                            modelLoader.recordConnectTime(connectEndTime2, successIp2);
                        }
                    }
                    ModelTrainer trainer = modelLoader.trainer;
                    long currentTimeMillis = System.currentTimeMillis();
                    // At most once per saveInterval, the trainer runs and hostRecords is rewritten
                    // to table_record: the table is cleared and every host re-inserted inside one
                    // transaction.
                    if (currentTimeMillis - modelLoader.lastSaveTime >= modelLoader.saveInterval) {
                        modelLoader.lastSaveTime = currentTimeMillis;
                        trainer.train(modelLoader.trainData);
                        ConcurrentHashMap concurrentHashMap = modelLoader.hostRecords;
                        if (concurrentHashMap != null) {
                            SQLiteDatabase database = DbQuery.getDatabase();
                            if (database != null) {
                                try {
                                    database.beginTransaction();
                                    Logger.i("g0", "ipModel record update count:" + concurrentHashMap.size());
                                    DbQuery.delete("table_record", null, null);
                                    for (Map.Entry entry2 : (Set<Map.Entry>) concurrentHashMap.entrySet()) {
                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put("domain", (String) entry2.getKey());
                                        contentValues.put("ip", (String) ((AbstractMap.SimpleEntry) entry2.getValue()).getKey());
                                        contentValues.put("count", (Integer) ((AbstractMap.SimpleEntry) entry2.getValue()).getValue());
                                        DbQuery.insert("table_record", contentValues);
                                    }
                                    // If an insert throws before this call, endTransaction rolls
                                    // the transaction back, leaving the previous rows in place.
                                    database.setTransactionSuccessful();
                                } catch (Throwable unused2) {
                                    try {
                                        Logger.w("g0", "Transaction will roll back in update iprecord trainData ");
                                    } catch (Throwable th17) {
                                        database.endTransaction();
                                        throw th17;
                                    }
                                }
                                database.endTransaction();
                            }
                        }
                    }
                }
            } else if (b == 23) {
                // Kind 23 counts down initLatch after updateConfigs on every path: a normal
                // return, an Exception (logged), or any other throwable (rethrown after the
                // count-down). Waiters on the latch are therefore released in each case.
                try {
                    ((ConfigManager) this.first).updateConfigs((Context) this.second);
                } catch (Exception unused3) {
                    Logger.e("ConfigManager", "updateConfigs has an exception");
                } catch (Throwable th18) {
                    ((ConfigManager) this.first).initLatch.countDown();
                    throw th18;
                }
                ((ConfigManager) this.first).initLatch.countDown();
            } else if (b == 24) {
                prefetchDomains();
            } else if (b == 25) {
                // Kind 25 appends an unreported ConnectRecord with the prefetched domain and the
                // current time to the model's prefetchRecords; prefetchDomains queues it for each
                // domain it preconnects.
                List list = ((DomainModel) this.first).prefetchRecords;
                String str7 = (String) ((Map.Entry) this.second).getKey();
                long currentTimeMillis2 = System.currentTimeMillis();
                ConnectRecord connectRecord = new ConnectRecord();
                connectRecord.domain = str7;
                connectRecord.timestamp = currentTimeMillis2;
                connectRecord.reported = false;
                list.add(connectRecord);
            } else if (b == 26) {
                reportMetrics();
            } else if (b == 27) {
                handleConnectionResult();
            } else if (b == 28) {
                onServiceConnected();
            } else {
                // Any kind without its own branch drains the reference queue while the set in
                // first is non-empty. remove blocks until a reference arrives; the reference is
                // cleared only if removing it from its registry succeeded, and an interrupt simply
                // restarts the wait.
                ReferenceQueue referenceQueue = (ReferenceQueue) this.second;
                while (!((Set) this.first).isEmpty()) {
                    try {
                        TrackedReference reference = (TrackedReference) referenceQueue.remove();
                        if (!reference.registry.remove(reference)) {
                            continue;
                        }
                        reference.clear();
                    } catch (InterruptedException unused4) {
                    }
                }
            }
        } else {
            // Kind 8 first delivers each (callback, response) pair from second, then calls every
            // completion callback of the batch, in that order.
            BatchRequest batchRequest = (BatchRequest) this.first;
            if (!ErrorReporter2.reportedObjects.contains(this)) {
                try {
                    for (Pair pair : (ArrayList<Pair>) this.second) {
                        ((RequestCallback) pair.first).onCompleted((ServerResponse) pair.second);
                    }
                    for (CompletionCallback2 completionCallback : (ArrayList<CompletionCallback2>) batchRequest.callbacks) {
                        completionCallback.onComplete();
                    }
                } catch (Throwable th19) {
                    ErrorReporter2.reportError(this, th19);
                }
            }
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Only kind 0 gets a custom description, built around its FutureProgressCallback. Other kinds
        // use Object.toString.
        byte b = this.kind;
        if (b != 0) {
            return super.toString();
        }
        // The new CompositeHandler is linked as secondary of the current source, then becomes the
        // source and carries the callback as primary; the helper's toString renders that chain.
        DialogActionHandler dialogActionHandler = new DialogActionHandler(DispatchTask4.class.getSimpleName());
        FutureProgressCallback progressListener = (FutureProgressCallback) this.first;
        CompositeHandler compositeHandler = new CompositeHandler();
        ((CompositeHandler) dialogActionHandler.source).secondary = compositeHandler;
        dialogActionHandler.source = compositeHandler;
        compositeHandler.primary = progressListener;
        return dialogActionHandler.toString();
    }
}
