/*
 * Filters, backs up, encrypts and dispatches analytics events for one tag and report type.
 * reportEvents cuts the list into slices of up to 500, drops stale or undated events, resolves the
 * upload address and saves a JSON backup. It then checks the cached public key and a work key
 * renewed at most every 12 hours, and builds a ReporterData with a signed header, a device header
 * and a body. Each slice ends as one compressed UploadRequest, a FailedReport, or only a log line.
 * Key material and cached properties live in shared KeyManager and SdkContext state, so later
 * slices see earlier slices' updates.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collect statistical events and send
 *
 */
public final class EventReporter
    implements ValueHolder
{

    // 批量500个一组上传数据
    private static final int BATCH_SIZE = 500;

    /**
     * Service tag copied into each batch body as reporterTag and into the exception thrown by
     * getValue; reportEvents uses its tag parameter for everything else.
     */
    public String tag;

    public EventReporter(String tag) {
        this.tag = tag;
    }

    /**
     * Always throws ValueUnavailableException carrying the tag; no value is ever returned.
     */
    @Override
    public Object getValue() {
        throw new ValueUnavailableException(this.tag);
    }

    /**
     * Precondition: events holds EventRecord items, since each element is cast to EventRecord when
     * the loop reads it. type picks the URL path and public key, and tag picks config, listener
     * and backup key. Results leave only through the dispatchers and the backup store.
     */
    public void reportEvents(final List events, final String type, final String tag) {
        // Empty input returns before any config, key or file access.
        if (events.isEmpty()) {
            return;
        }

        // 每个500条拆分后上传，处理压缩并获取加密公钥
        int subSize = (events.size() / BATCH_SIZE) + 1;
        // subSize is size/500 + 1, so 1,200 events give 3 slices (0-499, 500-999, 1000-1199), and
        // exactly 1,000 events also give 3 slices, the last one empty, which the empty-list check
        // below skips.
        for (int sub = 0; sub < subSize; sub++) {
            // subList is a view on the caller's list, so the caller must not change that list
            // while this runs.
            List<EventRecord> subList = events
                    .subList(sub * BATCH_SIZE,
                            Math.min(events.size(), sub * BATCH_SIZE + BATCH_SIZE));
            String uuid = UUID.randomUUID().toString();
            // Reset for each slice; it stays empty unless the config found later has a channel
            // name.
            String channelName = "";
            // random, the UUID without dashes (32 hex characters), is the per-slice id reused as
            // the backup key suffix, the header requestId and the id of the UploadRequest or
            // FailedReport.
            String random = uuid.replace("-", "");

            long currentTime = System.currentTimeMillis();
            ReportConfig config = ConfigStore.getConfig(tag, type);

            // Retention window in ms, 7 days without config: 7 * 86,400,000 = 604,800,000, so an
            // event stamped 8 days ago is dropped. The long literal keeps the product in long
            // arithmetic.
            long cacheDay = (config != null ? config.retentionDays : 7) * 86400000L;

            ArrayList<EventRecord> eventDataList = new ArrayList<>();
            for (EventRecord event : subList) {
                String eventTime = event.timestamp;
                // Events without a timestamp are skipped silently; they are neither reported nor
                // logged.
                if (TextUtils.isEmpty(eventTime)) {
                    continue;
                }

                boolean isTimeExpired = false;

                try {
                    // Timestamps are epoch milliseconds as text; an age exactly equal to the
                    // window is still kept.
                    if ((currentTime - Long.parseLong(eventTime)) > cacheDay) {
                        isTimeExpired = true;
                    }
                } catch (NumberFormatException e) {
                    LoggerProvider.error("hmsSdk", "isTimeExpired():"
                        + " Data type conversion error : number format !");
                    // A non-numeric timestamp counts as expired, so malformed events are discarded
                    // rather than sent.
                    isTimeExpired = true;
                }

                if (!isTimeExpired) {
                    eventDataList.add(event);
                }
            }

            // Slices whose events were all dropped, and an empty trailing slice, end here with no
            // backup or upload.
            if (eventDataList.size() <= 0) {
                LogPrinter.print(5, "hmsSdk", "No data to report handler");
                continue;
            }

            // Taken from the instance, not the parameter, so the body's reporterTag can differ
            // from the tag used for config and keys.
            String reporterTag = this.tag;
            String collectUrl = "";
            // 获取请求接口

            ReportConfig reportConfig = ConfigStore.getConfig(tag, type);
            String url = (reportConfig != null ? reportConfig.baseUrl : "");
            // A missing base address is only logged; the flow goes on with an empty collectUrl.
            if (TextUtils.isEmpty(url)) {
                if (LoggerProvider.printer.isLoggable(4)) {
                    LogPrinter.print(4, "hmsSdk",
                        FormatUtils.join("No report address,TAG : ", tag, ",TYPE: ", type, " "));
                }
            } else {
                // Path chosen by type: base B with oper gives B/common/hmshioperqrt, maint gives
                // B/common/hmshimaintqrt, diffprivacy gives B/common/common2; any other type
                // leaves collectUrl empty.
                if ("oper".equals(type)) {
                    collectUrl = "{url}/common/hmshioperqrt".replace("{url}", url);
                } else if ("maint".equals(type)) {
                    collectUrl = "{url}/common/hmshimaintqrt".replace("{url}", url);
                } else if ("diffprivacy".equals(type)) {
                    collectUrl = "{url}/common/common2".replace("{url}", url);
                }
            }
            // An empty address ends the slice here except for preins, which has no path and still
            // goes on with an empty collectUrl in its UploadRequest.
            if (TextUtils.isEmpty(collectUrl) && !"preins".equals(type)) {
                LogPrinter.print(5, "hmsSdk", "collectUrl is empty");
            } else {
                // The two internal config tags are never backed up.
                if (!"_hms_config_tag".equals(tag)
                    && !"_openness_config_tag".equals(tag)) {
                    // The limit is 5 * 1024 * 1024 = 5,242,880 bytes for the backup_event store.
                    boolean isOverMaxSize = CacheFileSizeChecker
                        .isFileOverLimit(AppContext.getContext(), 5 * 1024 * 1024,
                            "backup_event");

                    // Over the limit, the whole backup store is deleted and this slice is not
                    // backed up either; the upload still goes on.
                    if (isOverMaxSize) {
                        LoggerProvider.warn("backup file reach max "
                            + "limited size, delete it");
                        FileStore.delete(AppContext.getContext(), "backup_event");
                    } else {
                        // tag + type + RandomKey 作为key保存
                        JSONArray backupEvents = new JSONArray();

                        // Events that fail JSON conversion are left out of the backup only; they
                        // stay in eventDataList and are still uploaded.
                        for (EventRecord item : eventDataList) {
                            JSONObject event = null;
                            try {
                                event = item.toJson();
                            } catch (JSONException e) {
                                LoggerProvider
                                    .info("handleEvents: json error,Abandon this data");
                                continue;
                            }
                            backupEvents.put(event);
                        }

                        // Built from tag, type and random, so each slice gets its own backup
                        // entry.
                        String spKey = KeyNames.buildKey(tag, type, random);

                        LoggerProvider.info("Update data cached into backup,spKey: ".concat(spKey));
                        FileStore.save(AppContext.getContext(), "backup_event", spKey,
                            backupEvents.toString());
                    }
                }

                // 获取key，生成 chipher_key

                KeyState keyState = KeyManager.instance.keyState;
                // Time of the last work key renewal; 0 means none yet. It is read before any
                // renewal below.
                long keyTime = keyState.timestamp;
                KeyManager manager = (KeyManager) keyState.manager;

                // The key version is cached in SdkContext state after the first read from the
                // Privacy_MY store, so later slices skip the file read.
                String keyVersion = (String) SdkContext.getInstance().state.keyVersion;
                if (TextUtils.isEmpty(keyVersion)) {
                    keyVersion = FileStore.read(
                        AppContext.getContext(), "Privacy_MY", "public_key_version");
                    SdkContext.getInstance().state.keyVersion = keyVersion;
                }

                String key = null;

                // Only version 2.0 uses a locally cached public key; any other or missing version
                // requests a new key and leaves key null for this slice.
                if("2.0".equals(keyVersion)) {
                    // maint has its own public key, and every other type, including diffprivacy
                    // and preins, uses the oper key. An empty cached value is reloaded through
                    // PrefsUtils.getOrDefault with the Privacy_MY file value and cached in state.
                    if ("maint".equals(type)) {
                        key = (String) SdkContext.getInstance().state.maintPublicKey;
                        if(TextUtils.isEmpty(key)) {
                            key = PrefsUtils.getOrDefault("HiAnalytics_Sdk_Public_Sp_Key",
                                    FileStore.read(AppContext.getContext(), "Privacy_MY", "public_key_maint"));
                            SdkContext.getInstance().state.maintPublicKey = key;
                        }
                    } else {
                        key = (String) SdkContext.getInstance().state.operPublicKey;
                        if(TextUtils.isEmpty(key)) {
                            key = PrefsUtils.getOrDefault("HiAnalytics_Sdk_Public_Sp_Key",
                                    FileStore.read(AppContext.getContext(), "Privacy_MY", "public_key_oper"));
                            SdkContext.getInstance().state.operPublicKey = key;
                        }
                    }
                    // A key is only used while fresh; interval and last-fetch time are cached the
                    // same way, and missing values force a new request.
                    if(!TextUtils.isEmpty(key)) {
                        String timeInterval = (String) SdkContext.getInstance().state.keyTimeInterval;
                        if(TextUtils.isEmpty(timeInterval)) {
                            timeInterval = FileStore.read(
                                    AppContext.getContext(), "Privacy_MY","public_key_time_interval");
                            SdkContext.getInstance().state.keyTimeInterval = timeInterval;
                        }
                        String lastTime = (String) SdkContext.getInstance().state.keyTimeLast;
                        if(TextUtils.isEmpty(lastTime)) {
                            lastTime = FileStore.read(
                                    AppContext.getContext(), "Privacy_MY","public_key_time_last");
                            SdkContext.getInstance().state.keyTimeLast = lastTime;
                        }
                        // Without both timing values the key counts as stale, so a request is
                        // dispatched and key is cleared for this slice.
                        if(TextUtils.isEmpty(timeInterval) || TextUtils.isEmpty(lastTime)) {
                            // 本地无缓存数据，请求数据
                            requestPublicKey(type, tag);
                            key = null;
                        } else {
                            try {
                                // interval is parsed as int, so a value beyond int range throws
                                // and takes the refresh path. Example: interval 86400000 and a
                                // last fetch 25 hours ago give 90,000,000 > 86,400,000, so the key
                                // is refreshed.
                                long interval = Integer.parseInt(timeInterval);
                                long last = Long.parseLong(lastTime);
                                long requestInterval = System.currentTimeMillis() - last;
                                if(requestInterval > interval) {
                                    // 如果大于更新时间，就重新获取！
                                    requestPublicKey(type, tag);
                                    key = null;
                                }
                            } catch(NumberFormatException e) {
                                // Unparseable timing values also trigger a refresh and clear the
                                // key.
                                String msg = "checkCachePubKey NumberFormatException :" + e.getMessage();
                                LogPrinter.print(5, "GetPublicKey", msg);
                                // 本地有缓存数据，请求数据
                                requestPublicKey(type, tag);
                                key = null;
                            }
                        }
                    } else {
                        // 本地无缓存数据，请求数据
                        requestPublicKey(type, tag);
                    }
                } else {
                    // For a version other than 2.0 a key is requested and key stays null.
                    requestPublicKey(type, tag);
                }

                String publicKey = key;
                // A null or empty key only skips work key renewal; the slice can still be sent if
                // an earlier renewal left an encrypted work key in KeyManager state.
                if (publicKey == null || publicKey.isEmpty()) {
                    LogPrinter.print(5, "WorkKeyHandler", "get rsa pubkey config error");
                } else {
                    long newKeyTime = keyTime;
                    boolean renewKey = true;
                    // First use (keyTime 0) or a key older than 12 hours, which is 43,200,000 ms,
                    // triggers renewal. Example: renewed 13 hours ago renews again, 11 hours ago
                    // keeps the current key.
                    if (keyTime == 0L) {
                        newKeyTime = System.currentTimeMillis();
                    } else {
                        // 判断距离上次加密时长是否大于12小时
                        if ((System.currentTimeMillis() - keyTime) > 12 * 60 * 60 * 1000) {
                            newKeyTime = System.currentTimeMillis();
                        } else {
                            renewKey = false;
                        }
                    }

                    if (renewKey) {
                        // A new 16-character hex work key, encrypted with the public key as UTF-8
                        // bytes.
                        String newKeyA = RandomUtils.randomHex(16);
                        String chipherKey;
                        try {
                            chipherKey = Encryptor.encrypt(publicKey, newKeyA.getBytes("UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            LoggerProvider.info("Unsupported encoding exception,utf-8");
                            // On encoding failure the encrypted key is stored empty, which later
                            // sends the slice to the fail dispatcher.
                            chipherKey = "";
                        }

                        // Timestamp, plain work key and encrypted key are updated together so they
                        // describe the same renewal.
                        KeyState managerState = manager.keyState;
                        managerState.timestamp = newKeyTime;
                        managerState.workKey = newKeyA;
                        managerState.encryptedKey = chipherKey;
                    }
                }

                ReporterData reporterData = null;

                KeyState keyState2 = KeyManager.instance.keyState;
                // Without an encrypted work key no ReporterData is built, which sends the slice to
                // FailedReport below.
                if (TextUtils.isEmpty((String) keyState2.encryptedKey)) {
                    LoggerProvider.error("hmsSdk", "event chifer is empty");
                } else {
                    String chipherKeyVersion = (String) keyState2.workKey;

                    reporterData = new ReporterData();
                    // Starts empty and is replaced by the config channel name when one exists.
                    reporterData.version = "";
                    reporterData.chiperKeyVersion = chipherKeyVersion;
                }

                if (reporterData != null) {
                    String chiperKey = (String) keyState2.encryptedKey;
                    ReportInfo eventHeader = new ReportInfo();
                    // Set empty first and overwritten with the time signature below.
                    eventHeader.sign = "";

                    eventHeader.cipher = chiperKey;

                    eventHeader.appId = AppContext.getAppId();

                    eventHeader.serviceTag = tag;

                    eventHeader.requestId = random;

                    // Service name built from type with the same hmshi and qrt parts as the oper
                    // and maint paths.
                    String event = FormatUtils.format("hmshi", type, "qrt");
                    eventHeader.serviceName = event;

                    ModelRegistry instance = ModelRegistry.getInstance();

                    ReportConfig config2 = ConfigStore.getConfig(tag, type);

                    // Id resolved by ModelRegistry with the config's enabled flag, true when no
                    // config exists; it feeds the signature.
                    String reportErrorData = instance
                            .resolveId(config2 != null ? config2.enabled : true);

                    long signTime = System.currentTimeMillis();
                    // The signature is the digest of appId + resolved id + signTime, and the same
                    // signTime goes into timestamp, so sign and timestamp match.
                    String timeSign = Digests.digest(AppContext.getAppId() + reportErrorData + signTime);

                    eventHeader.timestamp = String.valueOf(signTime);
                    eventHeader.sign = timeSign;

                    reporterData.header = eventHeader;
                    // Every device header field starts empty, so fields the id selection below
                    // leaves alone hold empty strings, not null.
                    ReportInfo errorHeader = new ReportInfo();
                    errorHeader.appId = "";
                    errorHeader.timestamp = "";
                    errorHeader.serviceTag = "";
                    errorHeader.serviceName = "";
                    errorHeader.requestId = "";
                    errorHeader.cipher = "";
                    // androidid
                    ModelRegistry.getInstance();
                    String androidId;

                    if (!TextUtils.isEmpty(ConfigLookup.lookup(tag, type) != null ? null : "")) {
                        androidId = ConfigLookup.lookup(tag, type) != null ? null : "";
                    } else {
                        LoggerProvider.debug("getAndroidId():"
                                + " to getConfigByType()");

                        ConfigLookup.lookup(tag, type);

                        androidId = "";
                    }
                    errorHeader.appId = androidId;

                    ModelRegistry.getInstance();
                    String deviceErrorCode = ConfigLookup.lookup(tag, type) != null ? null : "";
                    ExceptionCode errorCode;

                    // The cascade always assigns errorCode: kind 2 or 1 from lookup values,
                    // otherwise from serial and ROM version, falling back to kind 4 with an empty
                    // message.
                    if (!TextUtils.isEmpty(deviceErrorCode)) {
                        errorCode = new ExceptionCode(2, deviceErrorCode);
                    } else {
                        String deviceError = ConfigLookup.lookup(tag, type) != null ? null : "";
                        if (!TextUtils.isEmpty(deviceError)) {
                            errorCode = new ExceptionCode(1, deviceError);
                        } else {
                            SdkState sdkState = SdkContext.getInstance().state;

                            // The ROM version property is read once by reflection and cached in
                            // SdkState; the second class is tried when the first yields nothing.
                            if (TextUtils.isEmpty((String) sdkState.emuiVersion)) {
                                String state;
                                if (TextUtils.isEmpty("ro.build.version.emui")) {
                                    state = "";
                                } else {
                                    state = ReflectUtils.getSystemProperty(
                                        "android.os.SystemProperties", "ro.build.version.emui");
                                    // 为空则再使用ex获取一次
                                    if (TextUtils.isEmpty(state)) {
                                        state = ReflectUtils.getSystemProperty(
                                            "com.huawei.android.os.SystemPropertiesEx",
                                                "ro.build.version.emui");
                                    }
                                }
                                sdkState.emuiVersion = state;
                            }

                            // True when no ROM version is known.
                            boolean isEmpty = TextUtils.isEmpty((String) sdkState.emuiVersion);
                            String serial = ConfigLookup.lookup(tag, type) != null ? null : "";

                            // With a serial and no ROM version the serial is hashed and sent as
                            // kind 2; with a ROM version it is sent raw as kind 3; without a
                            // serial the result is kind 4 with an empty message.
                            if (!TextUtils.isEmpty(serial)) {
                                if (isEmpty) {
                                    serial = Digests.digest(serial);
                                    errorCode =
                                        new ExceptionCode(2, serial
                                        );
                                } else {
                                    errorCode =
                                        new ExceptionCode(3, serial);
                                }
                            } else if (isEmpty) {
                                ConfigLookup.lookup(tag, type);
                                ConfigLookup.lookup(tag, type);
                                ConfigLookup.lookup(tag, type);
                                errorCode = new ExceptionCode(4, "");
                            } else {
                                ConfigLookup.lookup(tag, type);
                                ConfigLookup.lookup(tag, type);
                                ConfigLookup.lookup(tag, type);
                                errorCode = new ExceptionCode(4, "");
                            }
                        }
                    }

                    ModelRegistry instance3 = ModelRegistry.getInstance();
                    ReportConfig config3 = ConfigStore.getConfig(tag, type);
                    // The same resolved id as in the signature, placed in the device header's
                    // cipher field.
                    String oaidSign = instance3
                        .resolveId(config3 != null ? config3.enabled : true);

                    errorHeader.cipher = oaidSign;
                    ReportConfig config4 = ConfigStore.getConfig(tag, type);
                    // requestId carries the config countryCode and sign the config packageName;
                    // both are empty without config.
                    errorHeader.requestId = (config4 != null ? config4.countryCode : "");

                    ModelRegistry.getInstance();

                    ReportConfig config5 = ConfigStore.getConfig(tag, type);

                    String errorMessage = (config5 != null ? config5.packageName : "");

                    errorHeader.sign = errorMessage;

                    // Maps the code kind to a slot: 1 fills serviceTag, 2 timestamp, 3
                    // serviceName, and any other value leaves all three empty.
                    int ordinal = ReportSwitchMap.values[IdTypes.ordinalOf(errorCode.code)];

                    String message = errorCode.message;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                errorHeader.serviceName = message;
                            }
                        } else {
                            errorHeader.timestamp = message;
                        }
                    } else {
                        errorHeader.serviceTag = message;
                    }

                    reporterData.deviceHeader = errorHeader;

                    // 组装 data
                    ReportBody headData = new ReportBody();
                    // The body reuses the cached ROM version and header value from SdkContext
                    // state.
                    String headChannel = (String) SdkContext.getInstance()
                        .state.emuiVersion;
                    headData.emuiVersion = headChannel;
                    headChannel = (String) SdkContext.getInstance()
                        .state.headerValue;
                    headData.headerValue = headChannel;
                    headData.reporterTag = reporterTag;

                    Context context = (Context) ModelRegistry.getInstance()
                        .context;

                    String channel = "";
                    // Only the four known types get a channel; any other type logs an error and
                    // sends an empty channel.
                    if (type.equals("oper")
                        || type.equals("maint")
                        || type.equals("diffprivacy")
                        || type.equals("preins")) {
                        channel = ChannelResolver.getChannel(context, tag, type);
                    } else {
                        LoggerProvider.error("hmsSdk", "getChannel(): Invalid type: ".concat(type));
                    }

                    headData.channel = channel;

                    ModelRegistry.getInstance();

                    SdkContext.getInstance();

                    // A listener registered for this tag is told the type before the slice is
                    // serialized; having no listener is allowed.
                    ReportListener listener = (ReportListener) SdkContext.listeners.get(tag);

                    if (listener != null) {
                        listener.onReport(type);
                    }

                    // 默认为空
                    Pair<String, String> groupInfo = new Pair<>("", "");
                    // oaid and groupVersion always come out empty from the fixed pair.
                    String oaid = (String) groupInfo.first;

                    headData.oaid = oaid;
                    String version = (String) groupInfo.second;

                    headData.groupVersion = version;
                    // ROM display id read through the property class by reflection, falling back
                    // to Build.DISPLAY when empty.
                    String romVersion =
                        ReflectUtils.getSystemProperty(
                            "com.huawei.android.os.SystemPropertiesEx",
                            "ro.huawei.build.display.id");

                    LoggerProvider.debug(
                        "SystemPropertiesEx: get rom_ver: ".concat(romVersion));
                    // 为空则再使用android.os.build获取一次
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = Build.DISPLAY;
                        LoggerProvider.info(
                            "SystemProperties: get rom_ver: " + romVersion);
                    }

                    headData.romVersion = romVersion;

                    ModelRegistry.getInstance();

                    ReportConfig config6 = ConfigStore.getConfig(tag, type);

                    // Body version comes from config and is empty without config.
                    errorMessage = (config6 != null ? config6.version : "");
                    headData.version = errorMessage;
                    reporterData.body = headData;

                    ReportConfig config7 = ConfigStore.getConfig(tag, type);
                    if (config7 != null) {
                        channelName = config7.channelName;
                    }
                    // channelName stays empty with no config and is null only if the config holds
                    // null, in which case reporterData.version keeps its empty start value.
                    if (channelName != null) {
                        reporterData.version = channelName;
                    }

                    // The filtered events go out, not the raw slice, so expired and undated ones
                    // are excluded.
                    reporterData.events = eventDataList;

                }

                if (reporterData != null) {

                    byte[] bytes;
                    try {
                        JSONObject stat = reporterData.toJsonObject();
                        // Null JSON or a serialization or encoding error gives an empty body; such
                        // a slice is only logged, neither uploaded nor passed to the fail
                        // dispatcher.
                        if (stat == null) {
                            LogPrinter.print(5, "hmsSdk", "uploadEvents is null");
                            bytes = new byte[0];
                        } else {
                            byte[] data = stat.toString().getBytes("UTF-8");
                            // The payload is UTF-8 JSON, compressed before upload.
                            bytes = Compressor.compress(data);
                        }
                    } catch (JSONException e) {
                        LogPrinter.print(5, "hmsSdk", "uploadEvents to json error");
                        bytes = new byte[0];
                    } catch (UnsupportedEncodingException e) {
                        LogPrinter.print(5, "hmsSdk",
                            "sendData(): getBytes - Unsupported coding format!!");
                        bytes = new byte[0];
                    }
                    if (bytes.length == 0) {
                        LogPrinter.print(5, "hmsSdk", "request body is empty");
                    } else {
                        // 上报数据

                        UploadRequest each = new UploadRequest();

                        // The array is cloned so the request holds its own copy of the body.
                        each.body = bytes.clone();
                        each.url = collectUrl;
                        each.tag = tag;
                        each.type = type;
                        each.requestId = random;
                        // The request carries the events it encodes together with tag, type and
                        // the same random id used in the backup key.
                        each.events = eventDataList;

                        Dispatcher.uploadDispatcher.dispatch(each);

                    }
                } else {
                    // Reached only when no encrypted work key exists; the filtered events and the
                    // slice id go to the fail dispatcher instead of being uploaded.
                    FailedReport report = new FailedReport(eventDataList, tag, random, type);

                    Dispatcher.failDispatcher.dispatch(report);

                }
            }
        }
    }

    /**
     * Dispatches a key request for this tag and type; reportEvents reads no result from it and
     * goes on with key null for the current slice.
     */
    private static void requestPublicKey(String type, String tag) {
        PublicKeyRequest request = new PublicKeyRequest();
        request.tag = tag;
        request.type = type;
        Dispatcher.publicKeyDispatcher.dispatch(request);
    }

    /**
     * Leaves tag null.
     */
    public EventReporter() {}

}
