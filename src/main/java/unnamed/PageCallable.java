/*
 * One Callable whose kind picks one of five jobs for its payload. Kinds 0 and 1 run a failable
 * callable through commons-lang. Kind 2 hands out the next job-scheduler id stored in a
 * WorkDatabase preference. Kind 3 uploads a team member and ignores any failure. Every other kind
 * asks whether a team name is already taken and answers true, false or null.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;

import cn.ixmetec.hxhapp.parse.ParseManager;

import com.parse.ParseException;
import com.parse.ParseQuery;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableCallable;

public final class PageCallable implements Callable {
    public final byte kind;
    public final Object payload;

    public PageCallable(Object obj, byte b) {
        this.kind = b;
        this.payload = obj;
    }

    @Override
    public final Object call() {
        int currentId;
        byte kind = this.kind;
        Object obj = this.payload;
        switch (kind) {
            case 0:
                return Failable.call((FailableCallable) obj);
            case 1:
                return Functions.call((Functions.FailableCallable) obj);
            case 2:
                LegacyLoadCallback legacyLoadCallback = (LegacyLoadCallback) obj;
                WorkDatabase workDatabase = (WorkDatabase) legacyLoadCallback.database;
                // A missing preference counts as 0. The stored value goes up by one and wraps to 0
                // at Integer.MAX_VALUE, and the value read is returned: a stored 7 writes 8 and
                // returns 7.
                Long storedId = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                int nextId = 0;
                if (storedId != null) {
                    currentId = storedId.intValue();
                } else {
                    currentId = 0;
                }
                if (currentId == Integer.MAX_VALUE) {
                    nextId = 0;
                } else {
                    nextId = currentId + 1;
                }
                PreferenceDao preferenceStore = workDatabase.preferenceDao();
                preferenceStore.insertPreference(new Preference("next_job_scheduler_id", (long) nextId));
                // A negative stored value gets the next value written first, then it is
                // overwritten with 1 and 0 is returned; for example -3 writes -2, then 1, and
                // returns 0.
                if (currentId < 0 || currentId > Integer.MAX_VALUE) {
                    PreferenceDao resetStore = workDatabase.preferenceDao();
                    resetStore.insertPreference(new Preference("next_job_scheduler_id", 1L));
                    return 0;
                }
                return currentId;
            case 3:
                TeamMember teamMember = (TeamMember) obj;
                try {
                    // Any exception from the upload is swallowed, and this kind always returns
                    // null.
                    ParseManager.getInstance().uploadMemberWithRetry(teamMember);
                } catch (Exception ignored) {
                }
                return null;
            default:
                String str = (String) obj;
                ParseManager instance = ParseManager.getInstance();
                // Without initialization only a log entry is made and null is returned.
                if (instance.initialized) {
                    boolean exists = false;
                    // When checkSensitiveWords reports true, the name is reported as taken without
                    // any network call.
                    if (instance.checkSensitiveWords(str)) {
                        return true;
                    }
                    try {
                        // The slot is released in the finally block on every path after it is
                        // acquired. Failing to get one throws IllegalStateException, which the
                        // ParseException catch below does not catch, so it leaves call.
                        if (instance.tryAcquireRequestSlot()) {
                            try {
                                HashMap hashMap = new HashMap();
                                hashMap.put("teamName", str);
                                try {
                                    Map map = (Map) instance.callCloudFunction("checkTeamNameExists", hashMap);
                                    // A null reply or a reply without an exists key counts as not
                                    // taken.
                                    if (map == null || !map.containsKey("exists")) {
                                        return false;
                                    }
                                    exists = ((Boolean) map.get("exists")).booleanValue();
                                    return exists;
                                } catch (ParseException e) {
                                    // Cloud function unavailable: fall back to a direct query
                                    if (e.getCode() == 141) {
                                        ParseQuery query = ParseQuery.getQuery("Team");
                                        query.whereEqualTo("name", str);
                                        return query.count() > 0;
                                    }
                                    // Any other ParseException is rethrown, caught by the outer
                                    // handler and turned into false.
                                    throw e;
                                }
                            } finally {
                                instance.releaseRequestSlot();
                            }
                        } else {
                            throw new IllegalStateException("\u65e0\u6cd5\u83b7\u53d6\u8fde\u63a5\u8bb8\u53ef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        }
                    } catch (ParseException ignored) {
                        return false;
                    }
                } else {
                    Logger5.log("Parse SDK\u672a\u521d\u59cb\u5316");
                }
                return null;
        }
    }
}
