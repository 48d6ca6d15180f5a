/*
 * Helpers for inventory records: they build a duplicate-detection key, form letter-group labels,
 * and merge two copies of a record into one. The merge picks a winner by object id, then local id,
 * then uploader role, then modification time. It folds the loser's data into the winner, mutating
 * and returning it. Strings are trimmed throughout, and null is treated as empty.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.TreeSet;

public abstract class ContactUtils {
    /**
     * Returns null for a null item. The key joins team, product, manufacture date, expiry date and
     * the upper-cased area with "|". A non-blank team argument overrides the item's own team, and
     * a blank barcode becomes "name:" plus the product name. For example, team A, a blank barcode,
     * name Milk, empty dates and area b1 give A|name:Milk|||B1.
     */
    public static String buildDedupKey(InventoryItem item, String str) {
        String strTrimOrEmpty;
        if (item == null) {
            return null;
        }
        if (str == null || str.trim().isEmpty()) {
            strTrimOrEmpty = trimOrEmpty(item.getTeamId());
        } else {
            strTrimOrEmpty = trimOrEmpty(str);
        }
        String strTrimOrEmpty2 = trimOrEmpty(item.getBarcode());
        if (strTrimOrEmpty2.isEmpty()) {
            strTrimOrEmpty2 = "name:" + trimOrEmpty(item.getProductName());
        }
        return strTrimOrEmpty + "|" + strTrimOrEmpty2 + "|" + trimOrEmpty(item.getManufactureDate()) + "|" + trimOrEmpty(item.getExpirationDate()) + "|" + trimOrEmpty(item.getArea()).toUpperCase(Locale.ROOT);
    }

    public static String trimOrEmpty(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * Gathers the string's ASCII letters, upper-cased, into a sorted set, so repeats collapse.
     * Non-ASCII characters are skipped, and null or empty input gives an empty set.
     */
    public static TreeSet letterSet(String str) {
        TreeSet treeSet = new TreeSet();
        if (str != null && !str.isEmpty()) {
            for (int i = 0; i < str.length(); i++) {
                char cCharAt = str.charAt(i);
                if ((cCharAt >= 'A' && cCharAt <= 'Z') || (cCharAt >= 'a' && cCharAt <= 'z')) {
                    treeSet.add(String.valueOf(Character.toUpperCase(cCharAt)));
                }
            }
        }
        return treeSet;
    }

    /**
     * Applies the same filter as letterSet but adds into a set the caller supplies, so several
     * strings can share one sorted set.
     */
    public static void collectLetters(String str, TreeSet treeSet) {
        if (str != null && !str.isEmpty()) {
            for (int i = 0; i < str.length(); i++) {
                char cCharAt = str.charAt(i);
                if ((cCharAt >= 'A' && cCharAt <= 'Z') || (cCharAt >= 'a' && cCharAt <= 'z')) {
                    treeSet.add(String.valueOf(Character.toUpperCase(cCharAt)));
                }
            }
        }
    }

    /**
     * Returns the sorted unique letters from both strings followed by 区, or "" when neither string
     * has a letter. For example, "b2" and "a" give "AB区".
     */
    public static String buildGroupLabel(String str, String str2) {
        TreeSet treeSetCollectLetters = new TreeSet();
        collectLetters(str, treeSetCollectLetters);
        collectLetters(str2, treeSetCollectLetters);
        if (treeSetCollectLetters.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Iterator it = treeSetCollectLetters.iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
        }
        sb.append("区");
        return sb.toString();
    }

    /**
     * Single-string form of buildGroupLabel: "cab" gives "ABC区", and a string with no letters
     * gives "".
     */
    public static String initialLabel(String str) {
        TreeSet treeSetLetterSet = letterSet(str);
        if (treeSetLetterSet.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Iterator it = treeSetLetterSet.iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
        }
        sb.append("区");
        return sb.toString();
    }

    /**
     * True only when objectId is non-null and non-blank after trimming.
     */
    public static boolean hasObjectId(InventoryItem item) {
        return (item.getObjectId() == null || item.getObjectId().trim().isEmpty()) ? false : true;
    }

    /**
     * Prefers the lastModified date in millis, then saveTime parsed as a decimal long. A missing
     * or unparsable value gives 0, which sorts as oldest in the comparison in mergeRecords.
     */
    public static long lastModifiedMillis(InventoryItem item) {
        if (item.getLastModified() != null) {
            return item.getLastModified().getTime();
        }
        if (item.getSaveTime() != null) {
            try {
                return Long.parseLong(item.getSaveTime());
            } catch (NumberFormatException unused) {
                return 0L;
            }
        }
        return 0L;
    }

    /**
     * A null second record returns the first unchanged. A null first record with a non-null second
     * throws NullPointerException inside hasObjectId.
     */
    public static InventoryItem mergeRecords(InventoryItem item, InventoryItem item2) {
        boolean z;
        if (item2 == null) {
            return item;
        }
        // Pick the winning record: objectId first, then local id, then admin upload, then newest
        if (hasObjectId(item) && !hasObjectId(item2)) {
            z = true;
        } else if (hasObjectId(item2) && !hasObjectId(item)) {
            z = false;
        } else if (item.getId() > 0 && item2.getId() <= 0) {
            z = true;
        } else if (item2.getId() > 0 && item.getId() <= 0) {
            z = false;
        } else if ("管理员".equals(item2.getUploaderRole()) && !"管理员".equals(item.getUploaderRole())) {
            z = false;
        } else if ("管理员".equals(item.getUploaderRole()) && !"管理员".equals(item2.getUploaderRole())) {
            z = true;
        } else {
            z = lastModifiedMillis(item) >= lastModifiedMillis(item2);
        }
        // item3 is the winner that is kept and returned; item4 is the loser whose data is folded
        // into it.
        InventoryItem item3 = z ? item : item2;
        InventoryItem item4 = z ? item2 : item;
        // A positive local id from the loser is carried over when the winner has none.
        if (item3.getId() <= 0 && item4.getId() > 0) {
            item3.setId(item4.getId());
        }
        // If the winner has the admin role or the loser lacks it, and the loser is no newer, only
        // sticky data is merged: checked and deleted can be turned on but never off, and uploader
        // names are unioned. Otherwise every content field is copied from the loser, while the
        // winner's id and objectId stay.
        if (("管理员".equals(item3.getUploaderRole()) || !"管理员".equals(item4.getUploaderRole())) && lastModifiedMillis(item4) <= lastModifiedMillis(item3)) {
            if (item4.isChecked() && !item3.isChecked()) {
                item3.setChecked(true);
            }
            if (item4.isDeleted() && !item3.isDeleted()) {
                // Deletion time and actor are copied together with the flag so the three stay
                // consistent.
                item3.setDeleted(true);
                item3.setDeletedAt(item4.getDeletedAt());
                item3.setDeletedBy(item4.getDeletedBy());
            }
            // Names are unioned rather than replaced, so both records' uploaders are kept.
            item3.setUploaderName(mergeUniqueSeparated(item3.getUploaderName(), item4.getUploaderName()));
        } else {
            item3.setBarcode(item4.getBarcode());
            item3.setProductName(item4.getProductName());
            item3.setManufactureDate(item4.getManufactureDate());
            item3.setShelfLife(item4.getShelfLife());
            item3.setShelfLifeUnit(item4.getShelfLifeUnit());
            item3.setExpirationDate(item4.getExpirationDate());
            item3.setReturnable(item4.getReturnable());
            item3.setQuantity(item4.getQuantity());
            item3.setArea(item4.getArea());
            item3.setCategory(item4.getCategory());
            item3.setSaveTime(item4.getSaveTime());
            item3.setNote(item4.getNote());
            item3.setChecked(item4.isChecked());
            item3.setTeamId(item4.getTeamId());
            item3.setUploaderRole(item4.getUploaderRole());
            // Even in the full-copy branch, uploader names are unioned instead of overwritten.
            item3.setUploaderName(mergeUniqueSeparated(item3.getUploaderName(), item4.getUploaderName()));
            item3.setVersion(item4.getVersion());
            item3.setLastModified(item4.getLastModified());
            item3.setDeleted(item4.isDeleted());
            item3.setDeletedBy(item4.getDeletedBy());
            item3.setDeletedAt(item4.getDeletedAt());
        }
        // Neither branch above touches objectId, so a missing one is filled from the loser here.
        if (!hasObjectId(item3) && hasObjectId(item4)) {
            item3.setObjectId(item4.getObjectId());
        }
        // A blank team id on the winner is filled from the loser's team id when that is non-null.
        if ((item3.getTeamId() == null || item3.getTeamId().trim().isEmpty()) && item4.getTeamId() != null) {
            item3.setTeamId(item4.getTeamId());
        }
        return item3;
    }

    /**
     * Splits both strings on 、, trims the parts, drops blanks, and joins the unique parts in
     * first-seen order with 、. For example, "A、B" and "B、C" give "A、B、C".
     */
    public static String mergeUniqueSeparated(String str, String str2) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        addSplitValues(linkedHashSet, str);
        addSplitValues(linkedHashSet, str2);
        StringBuilder sb = new StringBuilder();
        Iterator it = linkedHashSet.iterator();
        boolean z = true;
        while (it.hasNext()) {
            String str3 = (String) it.next();
            if (!z) {
                sb.append("、");
            }
            sb.append(str3);
            z = false;
        }
        return sb.toString();
    }

    /**
     * Null or blank input adds nothing, and the set absorbs duplicates.
     */
    public static void addSplitValues(LinkedHashSet linkedHashSet, String str) {
        if (str == null || str.trim().isEmpty()) {
            return;
        }
        for (String str2 : str.split("、")) {
            String strTrim = str2.trim();
            if (!strTrim.isEmpty()) {
                linkedHashSet.add(strTrim);
            }
        }
    }
}
