package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Helpers of the snapshot difference: keys records by barcode, specification and area, collects
 * changed fields and turns types and values into text.
 */
public final class DiffFormatter {
    /**
     * Records keyed by barcode, specification and area, in list order; a later record with the same
     * key replaces an earlier one.
     */
    public static LinkedHashMap toMap(List records) {
        LinkedHashMap map = new LinkedHashMap();
        if (records != null) {
            for (Object record : records) {
                BatchSummary summary = (BatchSummary) record;
                map.put(StringUtil.normalize(summary.barcode) + "|" + StringUtil.normalize(summary.specification) + "|" + StringUtil.normalize(summary.area), summary);
            }
        }
        return map;
    }

    /**
     * Adds "label: old → new" when the trimmed values differ.
     */
    public static void addField(ArrayList changes, String label, String oldValue, String newValue) {
        String before = StringUtil.normalize(oldValue);
        String after = StringUtil.normalize(newValue);
        if (!Objects.equals(before, after)) {
            changes.add(label + "\uff1a" + before + " \u2192 " + after);
        }
    }

    public static String typeLabel(Context context, String type) {
        if ("new".equals(type)) {
            return "\u65b0\u589e";
        }
        if ("missing".equals(type)) {
            return "\u7f3a\u5931";
        }
        return "\u53d8\u66f4";
    }

    public static String changeTypeLabel(Context context, String type) {
        return typeLabel(context, type);
    }

    /**
     * The named field of the current record, or of the snapshot record when there is no current
     * one; "" when neither exists.
     */
    public static String fieldValue(BatchSummary current, BatchSummary previous, String field) {
        BatchSummary record = current != null ? current : previous;
        if (record == null) {
            return "";
        }
        switch (field) {
            case "barcode":
                return StringUtil.normalize(record.barcode);
            case "name":
                return StringUtil.normalize(record.productName);
            case "spec":
                return StringUtil.normalize(record.specification);
            default:
                return StringUtil.normalize(record.area);
        }
    }

    public static String formatTime(String saveTime) {
        return StringUtil.normalize(saveTime);
    }
}
