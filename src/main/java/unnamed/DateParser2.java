package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

/**
 * Days left until an expiry date, and the stored list of return rules (keywords and days) that the
 * settings screen edits.
 */
public abstract class DateParser2 {

    /** Formats an entered date may have; a day that does not exist fails all of them. */
    public static final DateTimeFormatter[] FORMATS = {
            DateTimeFormatter.ofPattern("uuuu-M-d").withResolverStyle(ResolverStyle.STRICT),
            DateTimeFormatter.ofPattern("uuuu/M/d").withResolverStyle(ResolverStyle.STRICT),
            DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT)
    };

    public static final String RULES_KEY = "return_rules";

    /** Whole days from today to the date: 0 today, negative once past; Integer.MAX_VALUE for a blank or unreadable date. */
    public static int daysUntil(String date) {
        return daysBetween(LocalDate.now(), date);
    }

    public static int daysUntilExpiry(String date) {
        return daysUntil(date);
    }

    public static int daysBetween(LocalDate today, String date) {
        if (date == null || date.trim().isEmpty()) {
            return Integer.MAX_VALUE;
        }
        String text = date.trim();
        // A stored date-time keeps only its date part.
        if (text.length() > 10 && (text.charAt(10) == ' ' || text.charAt(10) == 'T')) {
            text = text.substring(0, 10);
        }
        for (DateTimeFormatter format : FORMATS) {
            try {
                return (int) ChronoUnit.DAYS.between(today, LocalDate.parse(text, format));
            } catch (DateTimeParseException ignored) {
            }
        }
        return Integer.MAX_VALUE;
    }

    /** The stored rules, or an empty list when none were saved or the stored text is unreadable. */
    public static ArrayList loadRules(Context context) {
        String json = PreferenceHelper.getPreferences(context).getString(RULES_KEY, null);
        if (json == null || json.isEmpty()) {
            return new ArrayList();
        }
        try {
            ArrayList rules = new Gson().fromJson(json, new TypeToken<ArrayList<ExpiryRule>>() {
            }.getType());
            return rules == null ? new ArrayList() : rules;
        } catch (RuntimeException e) {
            return new ArrayList();
        }
    }

    public static void saveRules(Context context, ArrayList rules) {
        PreferenceHelper.getPreferences(context).edit().putString(RULES_KEY, new Gson().toJson(rules)).apply();
    }

    public static ArrayList loadRecords(Context context) {
        return loadRules(context);
    }

    public static ArrayList load(Context context) {
        return loadRules(context);
    }

    public static ArrayList loadEntries(Context context) {
        return loadRules(context);
    }

    /** The first stored rule with a keyword found in the text, or null. */
    public static ExpiryRule findRule(Context context, String text) {
        for (Object value : loadRules(context)) {
            ExpiryRule rule = (ExpiryRule) value;
            if (rule.options == null) {
                continue;
            }
            for (Object keyword : rule.options) {
                if (keyword != null && !keyword.toString().trim().isEmpty() && text.contains(keyword.toString().trim())) {
                    return rule;
                }
            }
        }
        return null;
    }

    public static void save(Context context, ArrayList rules) {
        saveRules(context, rules);
    }

    public static void saveEntries(Context context, ArrayList rules) {
        saveRules(context, rules);
    }
}
