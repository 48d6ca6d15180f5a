/*
 * Parses the app's settings JSON into two static tables. One holds the names of events flagged
 * is_deprecated_event; the other holds DeprecatedEvent entries listing each remaining event's
 * deprecated_param names. Calls are synchronized, and loading is skipped entirely while
 * ErrorReporter2 lists this class among its reported objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeprecatedEventLoader {
    public static boolean ready;
    public static final ArrayList<DeprecatedEvent> deprecatedEvents = new ArrayList<>();
    public static final HashSet<String> deprecatedEventNames = new HashSet<>();

    public static synchronized void loadDeprecatedEvents() {
        if (ErrorReporter2.reportedObjects.contains(DeprecatedEventLoader.class)) return;
        try {
            HashSet appContexts = AppContext.loggingBehaviors;
            NsdInitializer.ensureInitialized();
            SessionState2 session = AppSettingsManager.querySettings(AppContext.applicationId, false);
            // When there are no stored settings or the data is empty, both tables stay as they
            // were.
            if (session == null) return;
            String json = session.data;
            if (json.isEmpty()) {
                return;
            }
            JSONObject root = new JSONObject(json);
            // Only the event list is cleared before refilling; names already in
            // deprecatedEventNames stay, and the set ignores duplicates.
            deprecatedEvents.clear();
            Iterator<String> iterator = root.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // A key whose value is not an object makes getJSONObject throw; the Exception
                // catch below then silently ends the pass, keeping the events read so far.
                JSONObject eventObject = root.getJSONObject(key);
                if (eventObject == null) continue;
                if (eventObject.optBoolean("is_deprecated_event")) {
                    deprecatedEventNames.add(key);
                    continue;
                }
                JSONArray array = eventObject.optJSONArray("deprecated_param");
                ArrayList<String> params = new ArrayList<>();
                DeprecatedEvent event = new DeprecatedEvent();
                event.name = key;
                event.params = params;
                if (array != null) {
                    ArrayList<String> paramList;
                    try {
                        paramList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            paramList.add(array.getString(i));
                        }
                    } catch (JSONException e) {
                        paramList = new ArrayList<>();
                    }
                    event.params = paramList;
                }
                deprecatedEvents.add(event);
            }
        } catch (Exception e) {
        } catch (Throwable e) {
            ErrorReporter2.reportError(DeprecatedEventLoader.class, e);
        }
    }
}
