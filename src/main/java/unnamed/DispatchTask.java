/*
 * Runs one piece of deferred work whose kind is picked by the byte taskType and whose inputs sit
 * in three untyped slots, primary, secondary and tertiary. run() casts those slots to the types
 * the chosen branch expects, so the constructor used and the slot order must match the branch. The
 * branches cover scheduling an encoded event, guarded login handling, loading a remote module,
 * posting a Callable result to a Handler, running a database transaction, saving config, reacting
 * to connectivity broadcasts, delivering HTTP callbacks, DNS lookups, WebSocket analytics, DNS
 * cache comparison, intent handling and building image request data. Values 0 to 13 have their own
 * branches, and every other value falls to the image branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;

import androidx.core.os.LocaleListCompat;
import androidx.room.RoomDatabase;

import com.huawei.hms.framework.common.CheckParamUtils;
import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.common.Utils;
import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;
import com.huawei.hms.framework.common.hianalytics.LinkedHashMapPack;
import com.huawei.hms.network.ComposedNetworkKit;
import com.huawei.hms.network.RemoteInitializer;
import com.huawei.hms.network.conf.api.ConfigAPI;
import com.huawei.hms.network.httpclient.Callback;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.inner.api.NetworkKitInnerImpl;
import com.huawei.hms.network.inner.api.NetworkService;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Logger;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CancellableContinuation;

import org.json.JSONException;

/**
 * Runnable whose behaviour is fixed at construction by taskType; any slot left unset stays null
 * and makes its branch fail with a cast or null pointer error.
 */
public final class DispatchTask implements Runnable {

    /**
     * Branch selector read by run(); final, so one instance always performs the same kind of work.
     */
    public final byte taskType;

    /**
     * First input slot; its type depends on taskType, for example the CallbackBundle in branch 0
     * or the Submit in branches 7 and 8.
     */
    public Object primary;

    /**
     * Second input slot; branch 3 reads it as the Consumer that receives the Callable result.
     */
    public Object secondary;

    /**
     * Third input slot; in several branches it holds the owning object, such as the
     * NetworkStateTracker in branch 6 or the WebSocketMetrics in branch 10.
     */
    public Object tertiary;

    /**
     * Stores the three objects in slot order: obj to primary, obj2 to secondary, obj3 to tertiary.
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, byte b) {
        this.taskType = b;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * The boolean is not read, but this overload rotates the slots: obj goes to tertiary, obj2 to
     * primary and obj3 to secondary. Callers must pass objects in that rotated order.
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, byte b, boolean z) {
        this.taskType = b;
        this.tertiary = obj;
        this.primary = obj2;
        this.secondary = obj3;
    }

    /**
     * Leaves all three slots null, so callers must fill the public slots before run() is called.
     */
    public DispatchTask(byte b) {
        this.taskType = b;
    }

    /**
     * Fixes taskType to 14, which has no case of its own and so reaches the default image-request
     * branch.
     */
    public DispatchTask(ImageRequest imageRequest, PoiSheetRows poiSheetRows, String str) {
        this.taskType = 14;
        this.primary = imageRequest;
        this.secondary = poiSheetRows;
        this.tertiary = str;
    }

    /**
     * Fixes taskType to 10. The metrics object goes to tertiary, the error value to primary and
     * the trigger type to secondary, which is the order branch 10 reads.
     */
    public DispatchTask(WebSocketMetrics webSocketMetrics, Serializable serializable, String str) {
        this.taskType = 10;
        this.tertiary = webSocketMetrics;
        this.primary = (Serializable) serializable;
        this.secondary = str;
    }

    @Override
    public final void run() {
        // Result holder for branch 3; it stays null when the Callable throws.
        Object obj = null;
        // Shared counter: branch 10 uses it as the clamped retry count, and the default branch
        // uses it as the locale loop index. Each run takes one branch only, so it always starts at
        // 0.
        int i = 0;
        switch (this.taskType) {
            case (byte) 0:
                CallbackBundle callbackBundle = (CallbackBundle) this.primary;
                TransportContext transportContext = (TransportContext) this.secondary;
                String backendName = transportContext.backendName;
                Payload payload = (Payload) this.tertiary;
                Logger logger = CallbackBundle.LOGGER;
                try {
                    // Backends are looked up by the transport context's backend name. A missing
                    // name only logs a warning and drops the payload, and the exception built on
                    // the next lines is never thrown.
                    EventEncoder backend = callbackBundle.listeners.get(backendName);
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", new Object[]{backendName});
                        logger.warning(format);
                        new IllegalArgumentException(format);
                        return;
                    }
                    // The payload is encoded here on the calling thread, and only the persisting
                    // of the encoded event is queued on secondaryCache.
                    callbackBundle.secondaryCache.enqueue(new EventPersistTask(callbackBundle, transportContext, ((DefaultEventEncoder) backend).encode(payload)));
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    return;
                }
            case (byte) 1:
                // Skips the work when this task is already in the reported set, so a task whose
                // handler failed once is not run again.
                if (!ErrorReporter2.reportedObjects.contains(this)) {
                    try {
                        ((LoginHandler) this.primary).handle((LoginRequest) this.secondary, (UiThreadException) this.tertiary);
                        return;
                    } catch (Throwable th) {
                        // A failure in the handler is passed to the reporter together with this
                        // task.
                        ErrorReporter2.reportError(this, th);
                        return;
                    }
                } else {
                    return;
                }
            case (byte) 2:
                LinkedHashMapPack linkedHashMapPack = new LinkedHashMapPack();
                // Start time is stored before loading; total_time is the difference of two
                // getCurrentTime(true) readings taken around loadRemoteModule.
                linkedHashMapPack.put("req_start_time", Utils.getCurrentTime(false));
                long currentTime = Utils.getCurrentTime(true);
                RemoteInitializer remoteInitializer = (RemoteInitializer) this.tertiary;
                // The loaded module context is stored on the initializer before the follow-up task
                // is queued, so that task sees the result.
                remoteInitializer.remoteContext = remoteInitializer.loadRemoteModule("huawei_module_networkkit", (Context) this.primary, linkedHashMapPack);
                linkedHashMapPack.put("total_time", Utils.getCurrentTime(true) - currentTime);
                // Hands the filled timing map and this task to a follow-up runnable on the
                // executor held in secondary.
                ExecutorPosterDispatcher5 executorPosterDispatcher5 = new ExecutorPosterDispatcher5((byte) 14, this, linkedHashMapPack, false);
                ((ExecutorService) this.secondary).execute(executorPosterDispatcher5);
                return;
            case (byte) 3:
                try {
                    // An exception from the Callable is swallowed and the Consumer is still posted
                    // to with a null value.
                    obj = ((Callable) this.primary).call();
                } catch (Exception unused) {
                }
                Consumer postTarget = (Consumer) this.secondary;
                ((Handler) this.tertiary).post(new DispatchTask3(postTarget, obj, (byte) 19));
                return;
            case (byte) 4:
                CancellableContinuation continuation3 = (CancellableContinuation) this.primary;
                try {
                    // Blocks this thread while the transaction block runs. Removing the
                    // ContinuationInterceptor key keeps the continuation's context elements but
                    // not its dispatcher.
                    BlockingRunner.runBlocking(continuation3.getContext().minusKey(ContinuationInterceptor.Key), new TransactionBlock((RoomDatabase) this.secondary, continuation3, (Function2) this.tertiary));
                    return;
                } catch (Throwable th2) {
                    // Any failure cancels the waiting continuation with the cause.
                    continuation3.cancel(th2);
                    return;
                }
            case (byte) 5:
                LocalConfigSource localConfigSource = (LocalConfigSource) this.primary;
                String packageName = ((PackageHolder) this.tertiary).context.getPackageName();
                ConfigStore configStore = (ConfigStore) this.secondary;
                String str = "save local config encounter JSONException.";
                try {
                    // Config is stored as JSON text under the key package name plus
                    // "#localConfig".
                    configStore.put(packageName + "#localConfig", localConfigSource.config.toJson().toString());
                    return;
                } catch (JSONException unused2) {
                } catch (Throwable th3) {
                    str = "save local config encounter Throwable:" + StringUtils.anonymizeMessage(th3.getMessage());
                }
                com.huawei.hms.framework.common.Logger.w("LocalManagerProxy", str);
                return;
            case (byte) 6:
                NetworkStateTracker networkStateTracker = (NetworkStateTracker) this.tertiary;
                Context context = (Context) this.primary;
                SafeIntent safeIntent = (SafeIntent) this.secondary;
                // Locking the tracker serializes concurrent broadcasts, so type, flag and
                // disconnect time change together.
                synchronized (networkStateTracker) {
                    // Intents with any other action are ignored.
                    if (safeIntent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                        int primaryNetworkType = NetworkUtil.getPrimaryNetworkType(context);
                        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(context);
                        // The first broadcast after initialization only records the current type
                        // and clears the flag, without flushing or evicting.
                        if (networkStateTracker.initialized) {
                            networkStateTracker.networkType = primaryNetworkType;
                            networkStateTracker.initialized = false;
                        } else {
                            int i2 = networkStateTracker.networkType;
                            // Same type as last seen means nothing changed, and the stored type is
                            // left as is.
                            if (i2 == primaryNetworkType) {
                                return;
                            }
                            // A previous type of -1 or 0 takes the recovery path. Flush happens
                            // only when the network is available and the time since disconnectTime
                            // is below recoveryWindow.
                            if (i2 == -1 || i2 == 0) {
                                com.huawei.hms.framework.common.Logger.i("EventModel", "network recovery");
                                if (System.currentTimeMillis() - networkStateTracker.disconnectTime < networkStateTracker.recoveryWindow && isNetworkAvailable) {
                                    networkStateTracker.flush();
                                }
                            } else {
                                // Any other previous type means a switch or a loss: pooled hosts
                                // are saved and every pooled connection is evicted before
                                // deciding.
                                networkStateTracker.poolHosts = NetworkKitInnerImpl.getInstance().getHostsInConnectionPool();
                                ComposedNetworkKit.getInstance().evictAllConnections();
                                if (isNetworkAvailable) {
                                    com.huawei.hms.framework.common.Logger.i("EventModel", "network type changed");
                                    networkStateTracker.flush();
                                } else {
                                    com.huawei.hms.framework.common.Logger.i("EventModel", "network disconnected");
                                    // On loss the disconnect time is recorded, which the recovery
                                    // path later compares with recoveryWindow.
                                    networkStateTracker.disconnectTime = System.currentTimeMillis();
                                }
                            }
                            // Stored on both paths that reach it, so the next broadcast compares
                            // against this type.
                            networkStateTracker.networkType = primaryNetworkType;
                        }
                    }
                }
                return;
            case (byte) 7:
                Submit submit = (Submit) this.primary;
                SubmitCallbackHolder callbackHolder = (SubmitCallbackHolder) this.tertiary;
                // Cancellation is checked first, so a cancelled call reports a failure even when a
                // Response is present.
                boolean isCanceled = ((CallHolder) callbackHolder.callHolder).call.isCanceled();
                Callback callback = callbackHolder.callback;
                if (isCanceled) {
                    callback.onFailure(submit, ErrorFactory.create());
                    return;
                }
                try {
                    callback.onResponse(submit, (Response) this.secondary);
                    return;
                } catch (IOException unused3) {
                    com.huawei.hms.framework.common.Logger.w("ExecutorSubmit", "ExecutorSubmit callback onResponse catch IOException");
                    return;
                }
            case (byte) 8:
                ((SubmitCallbackHolder) this.tertiary).callback.onFailure((Submit) this.primary, (Throwable) this.secondary);
                return;
            case (byte) 9:
                LinkedBlockingQueue linkedBlockingQueue = (LinkedBlockingQueue) this.tertiary;
                DnsLookup dnsResolver = (DnsLookup) this.secondary;
                FunctionDispatcher functionDispatcher = DnsLookup.localResolver;
                // The local resolver is recognized by identity with DnsLookup.localResolver; any
                // other instance is logged as HttpDNS.
                com.huawei.hms.framework.common.Logger.v("DnsCallable", (dnsResolver == functionDispatcher ? "LocalDNS" : "HttpDNS").concat(" do look up"));
                DnsResult dnsResult = dnsResolver.lookup((String) this.primary);
                // Empty HttpDNS results are dropped, but an empty local result is still queued, so
                // a consumer waiting on the queue gets a local answer even when it has no
                // addresses.
                if (dnsResult.getAddresses().isEmpty()) {
                    if (dnsResolver != functionDispatcher) {
                        com.huawei.hms.framework.common.Logger.w("DnsCallable", "HttpDNS do look up result is empty");
                        return;
                    }
                    com.huawei.hms.framework.common.Logger.w("DnsCallable", "LocalDNS do look up result is empty");
                }
                linkedBlockingQueue.add(dnsResult);
                return;
            case (byte) 10:
                WebSocketMetrics webSocketMetrics = (WebSocketMetrics) this.tertiary;
                HianalyticsBaseData hianalyticsBaseData = webSocketMetrics.baseData;
                Serializable serializable = (Serializable) this.primary;
                // An Integer error value is recorded as error_code, but when reporting is disabled
                // the branch returns before any event is built.
                if (serializable instanceof Integer) {
                    if (!HianalyticsHelper.getInstance().isEnableReport(ContextHolder.getAppContext())) {
                        return;
                    }
                    hianalyticsBaseData.put("error_code", ((Integer) serializable).intValue());
                }
                String str2 = (String) this.secondary;
                ConnectionInfo connectionInfo = webSocketMetrics.context;
                DnsInfo dnsInfo = connectionInfo.dns;
                TimingInfo timingInfo = connectionInfo.timing;
                ArrayList<String> arrayList = dnsInfo.ips;
                String arrays = arrayList.isEmpty() ? null : Arrays.toString(arrayList.toArray());
                String str3 = webSocketMetrics.context.dns.successIp;
                // With a success IP, it is appended after a "/" and ip_family is set from its
                // format; without one, ip_family is "unknown".
                if (!TextUtils.isEmpty(str3)) {
                    arrays = CommonUtils.concat3(arrays, "/", str3);
                    if (CheckParamUtils.isIpV6(str3)) {
                        hianalyticsBaseData.put("ip_family", "AAAA");
                    }
                    if (CheckParamUtils.isIpV4(str3)) {
                        hianalyticsBaseData.put("ip_family", "A");
                    }
                } else {
                    hianalyticsBaseData.put("ip_family", "unknown");
                }
                hianalyticsBaseData.put("server_ip", arrays);
                HianalyticsBaseData put = hianalyticsBaseData.put("trigger_type", str2).put("websocket_open_time", webSocketMetrics.websocketOpenTime).put("domain", webSocketMetrics.context.domain).put("req_start_time", webSocketMetrics.context.request.startTime);
                webSocketMetrics.context.getClass();
                HianalyticsBaseData put2 = put.put("protocol_impl", "type_okhttp");
                webSocketMetrics.context.getClass();
                ArrayList<String> arrayList2 = dnsInfo.ips;
                String connectOutIp = null;
                // connect_out_ip lists the IPs tried before the successful one. For ips [a, b, c]
                // with success b, the loop stops at b and yields only a.
                if (arrayList2.isEmpty()) {
                    com.huawei.hms.framework.common.Logger.d("WebSocketEventListener", "connect ip is empty");
                } else {
                    String str4 = dnsInfo.successIp;
                    if (!TextUtils.isEmpty(str4)) {
                        LinkedList linkedList = new LinkedList();
                        Iterator<String> it = arrayList2.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                String next = it.next();
                                if (str4.equals(next)) {
                                    break;
                                }
                                linkedList.add(next);
                            } else {
                                break;
                            }
                        }
                        connectOutIp = StringUtils.collection2String(linkedList);
                    } else {
                        com.huawei.hms.framework.common.Logger.d("WebSocketEventListener", "success ip is empty, all connect ip expire");
                        // With no success IP, every resolved IP counts as a failed connect.
                        connectOutIp = StringUtils.collection2String(arrayList2);
                    }
                }
                HianalyticsBaseData put3 = put2.put("connect_out_ip", connectOutIp).put("ttfb", webSocketMetrics.context.timing.getTtfb()).put("client_ping_interval", webSocketMetrics.context.request.clientPingInterval).put("ping_delay", webSocketMetrics.pingTime.toString());
                int i3 = dnsInfo.connectRetry;
                // A negative retry count is reported as 0, since i still holds its initial 0. For
                // example -1 becomes 0 and 3 stays 3.
                if (i3 >= 0) {
                    i = i3;
                }
                // Each duration is computed by WebSocketMetrics.diff from an end and a start
                // timestamp. ssl_time is measured from tcpEnd and connect_time from tcpStart.
                HianalyticsBaseData put4 = put3.put("connect_retry", (long) i).put("tls_version", dnsInfo.tlsVersion).put("dns_type", dnsInfo.dnsType).put("dns_cache", dnsInfo.dnsCache).put("dns_ttl", dnsInfo.dnsTtl).put("dns_status", dnsInfo.dnsStatus).put("tls_ciphersuite", dnsInfo.tlsCiphersuite).put("dns_server_ips", Arrays.toString(NetworkUtil.getDnsServerIps(ContextHolder.getAppContext()))).put("req_total_time", timingInfo.responseEnd - timingInfo.requestStart).put("total_time", timingInfo.getTotalTime()).put("tcpconn_time", WebSocketMetrics.diff(timingInfo.tcpEnd, timingInfo.tcpStart)).put("ssl_time", WebSocketMetrics.diff(timingInfo.sslEnd, timingInfo.tcpEnd)).put("connect_time", WebSocketMetrics.diff(timingInfo.connectEnd, timingInfo.tcpStart)).put("req_start_transfer", WebSocketMetrics.diff(timingInfo.transferStart, timingInfo.requestStart)).put("dns_time", WebSocketMetrics.diff(timingInfo.dnsEnd, timingInfo.dnsStart));
                AIPredictor aIPredictor = webSocketMetrics.aiPredictor;
                aIPredictor.getClass();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Threshold and NAT config values that cannot be parsed as integers are reported
                // as 0.
                int stringToInteger = StringUtils.stringToInteger(String.valueOf(ConfigAPI.getValue("ai_ping_minthreshold")), 0);
                int stringToInteger2 = StringUtils.stringToInteger(String.valueOf(ConfigAPI.getValue("ai_ping_nat")), 0);
                linkedHashMap.put("ai_ping_enable", aIPredictor.enabled + "");
                linkedHashMap.put("ai_ping_minthreshold", stringToInteger + "");
                linkedHashMap.put("ai_ping_nat", stringToInteger2 + "");
                linkedHashMap.put("enable_dynamic_ping", aIPredictor.dynamicPing + "");
                linkedHashMap.put("pingInterval", aIPredictor.pingInterval + "");
                HashMap hashMap = aIPredictor.pingStatus;
                // pingStatus is added only when the predictor has a status map; a map without the
                // key yields an empty string.
                if (hashMap != null) {
                    if (hashMap.containsKey("pingStatus")) {
                        linkedHashMap.put("pingStatus", (String) hashMap.get("pingStatus"));
                    } else {
                        linkedHashMap.put("pingStatus", "");
                    }
                }
                // The predictor fields are merged into the same event after the network fields.
                put4.put(linkedHashMap);
                Exception errorCode = webSocketMetrics.context.failure;
                if (errorCode != null) {
                    // When reporting without seed is disabled, a failed connection sends no event
                    // at all, not even the fields gathered above.
                    if (!HianalyticsHelper.getInstance().isEnableReportNoSeed(ContextHolder.getAppContext())) {
                        return;
                    }
                    // A later error_code from the mapped exception replaces any Integer code
                    // stored at the start of this branch.
                    HianalyticsBaseData put5 = hianalyticsBaseData.put("error_code", ErrorCodeMapper.toErrorCode(errorCode));
                    put5 = put5.put("exception_name", errorCode.getClass().getSimpleName());
                    put5 = put5.put("message", StringUtils.anonymizeMessage(errorCode.getMessage()));
                    put5.put("in_rate", "" + (HianalyticsHelper.getInstance().inRate() ? 1 : 0));
                }
                // Fields are collected in one HianalyticsBaseData and sent once under the event
                // name "websocket_request".
                HianalyticsHelper.getInstance().onEvent(hianalyticsBaseData.get(), "websocket_request");
                return;
            case (byte) 11:
                ArrayList arrayList3 = (ArrayList) this.secondary;
                CacheRegistry dNManager = (CacheRegistry) this.tertiary;
                String str5 = (String) this.primary;
                try {
                    // Blocked hosts are skipped with no logging.
                    if (!dNManager.isBlocked(str5)) {
                        DnsResult dnsFromCache = CacheManager.lookup(str5);
                        String str6 = "the domainResult is empty from cache,and return";
                        if (dnsFromCache == null) {
                            com.huawei.hms.framework.common.Logger.v("DNManager", str6);
                            return;
                        }
                        ArrayList<InetAddress> parse = DnsUtils.toInetAddresses(dnsFromCache.getAddresses());
                        // Either list being empty ends the check, since only the first entry of
                        // each is compared.
                        if (parse.size() == 0 || arrayList3.size() == 0) {
                            com.huawei.hms.framework.common.Logger.v("DNManager", "the address or list is empty,and return");
                            return;
                        }
                        // The first cached address already being in the second list counts as a
                        // match, and the counters stay unchanged.
                        if (arrayList3.contains(parse.get(0))) {
                            com.huawei.hms.framework.common.Logger.v("DNManager", "the ip from local and the ip from dnkeeper is same,and return");
                            return;
                        }
                        NetworkService networkService = dNManager.service;
                        // -1 when no network service is available to compare the addresses
                        int compareResult = -1;
                        if (networkService != null) {
                            compareResult = networkService.compareIp(parse.get(0), (InetAddress) arrayList3.get(0));
                        }
                        WindowCounter windowCounter = (WindowCounter) dNManager.windows.get(str5);
                        // Only a compare result of 1 sets the counter to 2. Any other result,
                        // including -1 when there is no service, restarts the window at the
                        // current time and keeps the count.
                        if (compareResult == 1) {
                            windowCounter.count = 2;
                            com.huawei.hms.framework.common.Logger.i("DNManager", "after checking the threshold, the dns_type: %d need to change, and the host is %s", Integer.valueOf(2), str5);
                            return;
                        }
                        windowCounter.windowStart = Utils.getCurrentTime(true);
                        com.huawei.hms.framework.common.Logger.i("DNManager", "after checking the threshold, the dns_type: %d will use the origin status,the host is %s", Integer.valueOf(windowCounter.count), str5);
                        return;
                    }
                    return;
                } catch (ConcurrentModificationException unused4) {
                    com.huawei.hms.framework.common.Logger.i("DNManager", "dns and dnkeeper has exception with racing,and you need not care it");
                    return;
                } catch (Throwable unused5) {
                    com.huawei.hms.framework.common.Logger.v("DNManager", "dns and dnkeeper has throwable with racing,and you need not care it");
                    return;
                }
            case (byte) 12:
                IntentHandler intentHandler = (IntentHandler) this.tertiary;
                // The primary intent is handled first, then the secondary intent is processed
                // through the static helper, in that order.
                intentHandler.handleIntent((Intent) this.primary);
                IntentHandler.processIntent(intentHandler, (Intent) this.secondary);
                return;
            case (byte) 13:
                IntentCallback intentCallback = (IntentCallback) this.primary;
                Intent intent = (Intent) this.secondary;
                CompletionSource completionSource = (CompletionSource) this.tertiary;
                try {
                    intentCallback.deliver(intent);
                    return;
                } finally {
                    completionSource.setResult(null);
                }
            default:
                ImageRequest imageRequest = (ImageRequest) this.primary;
                PoiSheetRows poiSheetRows = (PoiSheetRows) this.secondary;
                // Marks the host's stage as input image construction before the row data is built.
                PositionType positionType = PositionType.INPUT_IMAGE_CONSTRUCTION;
                String str7 = (String) this.tertiary;
                ImageLogHost host = (ImageLogHost) poiSheetRows.host;
                host.stage = positionType;
                ImageLogHost.Session session = host.current;
                // The label falls back to "NA" when there is no session or its label is null or
                // empty.
                String str8 = "NA";
                if (session != null) {
                    String str9 = session.label;
                    int level = LogConstants.DEFAULT_LEVEL;
                    if (str9 != null && !str9.isEmpty()) {
                        str8 = str9;
                    }
                }
                PoiSheetDataBuilder builder = new PoiSheetDataBuilder(0);
                builder.cornerEdges = imageRequest.edges;
                builder.edgeMatrices = imageRequest.matrices;
                ArrayBackedList localeTags;
                // Locale tags are computed once and cached on ImageRequest; the class lock keeps
                // two threads from building the cache at the same time.
                synchronized (ImageRequest.class) {
                    localeTags = ImageRequest.cachedLocales;
                    if (localeTags == null) {
                        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                        LocaleListCompat localeListWrapper = LocaleListCompat.wrap(locales);
                        Object[] objArr = new Object[4];
                        int count = 0;
                        // Collects one language tag per system locale, in list order, into a
                        // growable array that starts with 4 slots.
                        while (i < localeListWrapper.size()) {
                            Locale locale = localeListWrapper.get(i);
                            String languageTag = locale.toLanguageTag();
                            languageTag.getClass();
                            int newCount = count + 1;
                            int length = objArr.length;
                            // grow the backing array by about half when it is full
                            if (length < newCount) {
                                // Growth is length + length/2 + 1. For example, a fifth tag with
                                // length 4 gives 4 + 2 + 1 = 7 slots; a negative result from int
                                // overflow is capped at Integer.MAX_VALUE.
                                int newCapacity = length + (length >> 1) + 1;
                                if (newCapacity < newCount) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    newCapacity = highestOneBit + highestOneBit;
                                }
                                if (newCapacity < 0) {
                                    newCapacity = Integer.MAX_VALUE;
                                }
                                objArr = Arrays.copyOf(objArr, newCapacity);
                            }
                            objArr[count] = languageTag;
                            i++;
                            count = newCount;
                        }
                        // No locales gives the shared EMPTY list; otherwise the list wraps only
                        // the first count slots.
                        localeTags = count == 0 ? ArrayBackedList.EMPTY : new ArrayBackedList(objArr, count);
                        ImageRequest.cachedLocales = localeTags;
                    }
                }
                builder.clipPath = localeTags;
                builder.tempPoints = Boolean.TRUE;
                builder.tempPoint = str8;
                builder.cornerMatrices = str7;
                // The optional value is used when present; otherwise the fallback is asked to
                // resolve one.
                builder.edgePath = imageRequest.optional.isPresent() ? (String) imageRequest.optional.get() : imageRequest.fallback.resolve();
                builder.tempPath = 10;
                builder.tempCornerPath = imageRequest.options;
                poiSheetRows.builder = builder;
                // The builder must be attached to the rows before dispatch, since the dispatcher
                // receives only the rows object.
                imageRequest.dispatcher.dispatch(poiSheetRows);
                return;
        }
    }
}
