/*
 * Keeps one lazily built DiagnosticHelper whose enabled flag starts false. It also formats a
 * timestamp tag and looks up a header key in a map of lists to decide which string to return.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hms.framework.common.StringUtils;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DiagnosticHelper {
    /**
     * Being volatile lets the unlocked first check in getInstance see a fully built instance that
     * another thread published.
     */
    public static volatile DiagnosticHelper instance;
    public boolean enabled;

    public static String appendToHeader(Map map, String str, String str2) {
        for (String str3 : (Set<String>) map.keySet()) {
            // Null keys are skipped, and the match uses StringUtils.strEquals rather than the
            // map's own lookup.
            if (str3 != null && StringUtils.strEquals(str3, str)) {
                if (TextUtils.isEmpty(((List) map.get(str)).toString())) {
                    String value = ((List) map.get(str)).toString();
                    if (value.indexOf(';') == value.length() - 1) {
                        return value.concat(str2);
                    }
                    return CommonUtils.concatWithChar(value, ';', str2);
                }
                break;
            }
        }
        return str2;
    }

    public static String getTimestampTag() {
        return "NWK(time/" + ((DateFormat) NetworkDateFormats.DATE_FORMAT.get()).format(new Date()) + ")";
    }

    public static DiagnosticHelper getInstance() {
        if (instance == null) {
            synchronized (DiagnosticHelper.class) {
                // The second check under the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    DiagnosticHelper diagnosticHelper = new DiagnosticHelper();
                    diagnosticHelper.enabled = false;
                    instance = diagnosticHelper;
                }
            }
        }
        return instance;
    }
}
