package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Reads the maps that the date barcode cloud functions answer with, and holds the status codes and
 * formats that the date barcode screens share.
 */
public final class BarcodeRules {
    /** Scan record statuses of the records filter; index 0 is "all". */
    public static final String[] STATUS_CODES = {"", "ok", "near_expiry", "expired", "unverified", "unknown_token",
            "revoked", "batch_disabled", "qr_token_expired", "scope_mismatch", "invalid"};
    /** Label templates of the settings form's spinner: "20x20", the one the code names. */
    public static final String[] TEMPLATE_IDS = {"20x20"};
    /** Statuses of a stock watch record, in the order of the edit form's spinner. */
    public static final String[] statuses = {"normal", "near_expiry", "expired", "handled"};
    public static final Pattern PREFIX_PATTERN = Pattern.compile("\\d{1,4}");
    public static final Pattern VERSION_PATTERN = Pattern.compile("\\d+(\\.\\d+){0,3}");
    private static final Pattern DATE_PATTERN = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

    private BarcodeRules() {
    }

    /**
     * Cuts a scanned text at its whitespace: the first part that starts with the prefix is the
     * date barcode, the first other part the product barcode.
     */
    public static SplitResult split(String text, String prefix) {
        String primary = "";
        String secondary = "";
        for (String part : (text == null ? "" : text.trim()).split("\\s+")) {
            if (part.isEmpty()) {
                continue;
            }
            if (secondary.isEmpty() && prefix != null && !prefix.isEmpty() && part.startsWith(prefix)) {
                secondary = part;
            } else if (primary.isEmpty()) {
                primary = part;
            }
        }
        return new SplitResult(primary, secondary);
    }

    /** Whether a date barcode part is whole: digits only, at least one. */
    public static boolean isComplete(String code) {
        return code != null && code.matches("\\d+");
    }

    /** The value's text; def only when the key is missing or null. */
    public static String getString(Map map, String key, String def) {
        Object value = map == null ? null : map.get(key);
        return value == null ? def : String.valueOf(value);
    }

    /** Like getString, but an empty or blank value also gives def. */
    public static String getStringOr(Map map, String key, String def) {
        String value = getString(map, key, null);
        return value == null || value.trim().isEmpty() ? def : value;
    }

    /** A number's int value, or the int that the text holds; def otherwise. */
    public static int getInt(Map map, String key, int def) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    public static int getIntOr(Map map, String key, int def) {
        return getInt(map, key, def);
    }

    /** A Boolean, or the text "true"/"false"; def otherwise. */
    public static boolean getBoolean(String key, Map map, boolean def) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            if ("true".equalsIgnoreCase(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text)) {
                return false;
            }
        }
        return def;
    }

    /** The value if it is a map, else an empty one. */
    public static Map<String, Object> asMap(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new HashMap<>();
    }

    /** The value if it is a list, else an empty one. */
    public static List asList(Object value) {
        return value instanceof List ? (List) value : Collections.emptyList();
    }

    /** The maps of the list; other elements are left out. */
    public static List<Map<String, Object>> asMapList(Object value) {
        ArrayList<Map<String, Object>> maps = new ArrayList<>();
        for (Object element : asList(value)) {
            if (element instanceof Map) {
                maps.add((Map<String, Object>) element);
            }
        }
        return maps;
    }

    /** Whether the text is a real date written yyyy-MM-dd. */
    public static boolean isValidDate(String text) {
        if (text == null || !DATE_PATTERN.matcher(text.trim()).matches()) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        try {
            format.parse(text.trim());
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** An ISO time from the server as a local date and time; "—" when empty. */
    public static String formatDate(String iso) {
        return format(iso, "yyyy-MM-dd HH:mm");
    }

    /** An ISO time from the server as a short local time of a list row; "—" when empty. */
    public static String formatTime(String iso) {
        return format(iso, "MM-dd HH:mm");
    }

    private static String format(String iso, String pattern) {
        if (iso == null || iso.trim().isEmpty()) {
            return "—";
        }
        Date date = parseIso(iso.trim());
        return date == null ? iso : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date parseIso(String iso) {
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd HH:mm:ss"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(iso);
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }
}
