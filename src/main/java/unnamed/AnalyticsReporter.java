/*
 * Queues analytics events and triggers their upload under a single config tag. It also holds an
 * unrelated lookup of propagated visibility values from transition data, plus an abstract animator
 * hook for subclasses. Both onEvent2 and onReport2 first fill the static sdk cache from
 * ModelSdkRegistry under the class lock and give up while it is still null. onEvent2 checks the
 * event and converts its map to JSON. It then builds an EventRecord and adds it to EventQueue.
 * Sending happens separately, in onReport2, which asks ReportManager to report all types.
 */
package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AnalyticsReporter {
    public static final String[] propagationKeys = {
            "android:visibilityPropagation:visibility",
            "android:visibilityPropagation:center"
    };
    /**
     * Cached registry, shared by both event methods and read and written under the class lock;
     * while it stays null, every call looks it up again.
     */
    public static ModelRegistry sdk;

    /**
     * Records one event or drops it with a log line; nothing is sent here. Keys of map must be
     * Strings, or the cast in the JSON copy throws a ClassCastException that is not caught.
     */
    public static void onEvent2(
            int type, String eventId, LinkedHashMap map) {
        ModelRegistry registry;
        synchronized (AnalyticsReporter.class) {
            registry = sdk;
            if (registry == null) {
                registry = ModelSdkRegistry.INSTANCE.registry;
                sdk = registry;
            }
        }
        if (registry == null || !AnalyticsSwitch.INSTANCE.isEnabled()) {
            return;
        }
        // Only type 0 (oper) and type 1 (maint) pass this check; any other value is logged and
        // dropped.
        if (type != 1 && type != 0) {
            LoggerProvider.info("Data type no longer collects range.type: " + type);
            return;
        }
        ModelRegistry current = sdk;
        LoggerProvider.info("onEvent. TAG: _hms_config_tag, TYPE: " + type + ", eventId : " + eventId);
        // A failed eventId check skips every branch and ends at the "parameters check fail" log
        // below.
        if (StringValidator.checkString2("eventId", eventId)) {
            if (type == 2) {
                FormalLog.logMessage(5, "hmsSdk", "verifyURL(): type: preins. Only default config can report Pre-install data.");
            } else {
                // Type 0 picks operConfig and type 1 picks maintConfig; a null config or an empty
                // url rejects the event through the verifyURL log.
                TagConfig tagConfig = (TagConfig) current.config;
                ReportConfig reportConfig;
                if (type == 0) {
                    reportConfig = tagConfig.operConfig;
                } else if (type == 1) {
                    reportConfig = tagConfig.maintConfig;
                } else {
                    reportConfig = null;
                }

                if (reportConfig != null && !TextUtils.isEmpty(reportConfig.url)) {
                    // Breaking out of this block keeps map as it is. Falling through to its end
                    // logs the reason and sets map to null, so the event is still queued with
                    // empty JSON content.
                    checkMap:
                    {
                        String message;
                        if (map != null && map.size() != 0) {
                            // A map whose only entry is keyed "constants" or "_constants" is
                            // cleared; {"constants": x, "a": 1} has two entries and is kept.
                            if (map.size() == 1 && (map.get("constants") != null || map.get("_constants") != null)) {
                                message = "checkMap() the key can't be constants or _constants";
                            } else {
                                // Limits are at most 2048 entries and at most 204800 characters of
                                // toString; for example, 2049 entries clears the map.
                                if (map.size() <= 2048 && map.toString().length() <= 204800) {
                                    break checkMap;
                                }

                                message = "checkMap Map data is too big! size: " + map.size() + " length: " + map.toString().length();
                            }
                        } else {
                            message = "onEvent() mapValue has not data.so,The data will be empty";
                        }

                        LoggerProvider.warn("hmsSdk", message);
                        FormalLog.logMessage(5, "hmsSdk", "onEvent() parameter mapValue will be cleared.TAG: _hms_config_tag, TYPE: " + type);
                        map = null;
                    }

                    PoiSheetRows.prepare();
                    JSONObject jsonObject = new JSONObject();
                    if (map != null) {
                        // A JSONException ends the copy early, and entries put before it stay in
                        // the object.
                        try {
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                jsonObject.put((String) entry.getKey(), entry.getValue());
                            }
                        } catch (JSONException e) {
                            LoggerProvider.error("hmsSdk", "Exception occured when transferring bundle to json");
                        }
                    }

                    ReportManager.getInstance();
                    // Epoch milliseconds, stored on the event as a decimal string.
                    long timestamp = System.currentTimeMillis();
                    if (2 == type) {
                        try {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            timestamp = format.parse(format.format(Long.valueOf(timestamp))).getTime();
                        } catch (ParseException e) {
                            LoggerProvider.warn("hmsSdk/stringUtil", "getMillisOfDate(): Time conversion Exception !");
                            timestamp = 0L;
                        }
                    }

                    String typeName;
                    if (type == 0) {
                        typeName = "oper";
                    } else if (type == 1) {
                        typeName = "maint";
                    } else if (type == 2) {
                        typeName = "preins";
                    } else if (type == 3) {
                        typeName = "diffprivacy";
                    } else {
                        typeName = "alltype";
                    }

                    // id comes from IdGenerator; eventId, JSON content, type name and timestamp
                    // complete the record.
                    EventRecord event = new EventRecord();
                    event.id = IdGenerator.next();
                    event.eventId = eventId;
                    event.content = jsonObject;
                    event.type = typeName;
                    event.timestamp = String.valueOf(timestamp);
                    ConfigStore.getInstance();
                    TagConfig storedConfig = (TagConfig) ConfigStore.configs.get("_hms_config_tag");
                    if (storedConfig != null) {
                        storedConfig.update("oper");
                    }

                    // Adding to the queue is the last step on the success path; delivery waits for
                    // onReport2.
                    EventQueue.INSTANCE.add(event);
                    return;
                }

                FormalLog.logMessage(5, "hmsSdk", "verifyURL(): URL check failed. type: " + type);
            }
        }
        FormalLog.logMessage(5, "hmsSdk", "onEvent() parameters check fail. Nothing will be recorded." + "TAG: _hms_config_tag, TYPE: " + type);
    }

    /**
     * Uploads queued events of every type for the tag. It uses the same lazy registry and switch
     * checks, and needs ReportManager's context set; without it, only a log line results.
     */
    public static void onReport2() {
        ModelRegistry registry;
        synchronized (AnalyticsReporter.class) {
            registry = sdk;
            if (registry == null) {
                registry = ModelSdkRegistry.INSTANCE.registry;
                sdk = registry;
            }
        }
        if (registry != null) {
            if (AnalyticsSwitch.INSTANCE.isEnabled()) {
                LoggerProvider.info("onReport. TAG: _hms_config_tag, TYPE: -1");
                PoiSheetRows.prepare();
                ReportManager manager = ReportManager.getInstance();
                if (manager.context == null) {
                    FormalLog.logMessage(5, "hmsSdk", "onReport() null context or SDK was not init.");
                } else {
                    LoggerProvider.debug("onReport: Before calling runtaskhandler()");
                    // The common data object from ConfigStore is passed as a String.
                    manager.report("_hms_config_tag", "alltype", (String) ConfigStore.getInstance().common.data);
                }
            }
        }
    }

    /**
     * Returns element id of the int array stored under the "center" propagation key, or -1 when v
     * is null or that key holds nothing. id is not range-checked, so an index outside the array
     * throws ArrayIndexOutOfBoundsException.
     */
    public static int getPropagatedVisibility(
            TransitionValues v, int id) {
        int res = -1;
        if (v == null) {
            return -1;
        } else {
            int[] generalVisibility = (int[]) v.values
                    .get(propagationKeys[1]);
            if (generalVisibility != null) {
                res = generalVisibility[id];
            }
            return res;
        }
    }

    public abstract long createAnimator(ViewGroup sceneRoot, Transition transition, TransitionValues variableArgs, TransitionValues transitionValues);
}
