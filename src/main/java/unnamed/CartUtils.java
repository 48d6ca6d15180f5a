/*
 * Merges a scanned inventory entry into stored rows, keeps the product catalogue in step, and
 * checks form input. mergeCartItem first looks for a soft-deleted row in the same area to revive.
 * Failing that, it looks for live rows with the same barcode and dates. It either sums or replaces
 * quantities according to the quantity_save_mode preference and returns a message with the saved
 * row. validateForm checks the form fields in a fixed order, fills in a missing expiration date
 * from the shelf life, and returns dates normalized to yyyy-MM-dd. Every date check parses against
 * the same list of five patterns, tried in the same order.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.HXHApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class CartUtils {

    /**
     * Returns a CompositeHandler pairing a user message with the row that now holds the item.
     * Exactly one of four paths runs: revive a deleted same-area row, fold into rows in other
     * areas, add to the same-area row, or insert the item as new. Rows are matched by barcode,
     * manufacture date and expiration date. Stored areas must be non-null, because equals is
     * called on them.
     */
    public static CompositeHandler mergeCartItem(Context context, FragmentStore fragmentStore, InventoryItem item) {
        String barcode = item.getBarcode();
        String productionDate = item.getManufactureDate();
        String expirationDate = item.getExpirationDate();
        
        // First try to find deleted items with the same area for restoration priority
        List<InventoryItem> deletedItems = (List<InventoryItem>) DbTransactions.execute(
            (AppDatabase_Impl) fragmentStore.source,
            true,
            false,
            new ProductBatchQuery(barcode, productionDate, expirationDate, (byte) 1)
        );
        
        InventoryItem deletedItemToRestore = null;
        for (InventoryItem deletedItem : deletedItems) {
            // Only rows still flagged deleted qualify, whatever the query returned, and the first
            // one whose area equals the incoming area wins.
            if (!deletedItem.isDeleted()) {
                continue;
            }
            if (deletedItem.getArea().equals(item.getArea())) {
                deletedItemToRestore = deletedItem;
                break;
            }
        }
        
        if (deletedItemToRestore != null) {
            // removeById runs before the fields are rewritten, and updateEntity at the end of this
            // branch stores the revived row.
            fragmentStore.removeById(deletedItemToRestore.getId());
            deletedItemToRestore.setProductName(item.getProductName());
            deletedItemToRestore.setShelfLife(item.getShelfLife());
            deletedItemToRestore.setShelfLifeUnit(item.getShelfLifeUnit());
            
            // Any value other than "add", including an unexpected one, replaces the stored
            // quantity instead of summing. Example: stored 5 and incoming 3 give 8 in add mode and
            // 3 otherwise.
            String quantityMode = PreferenceHelper.getPreferences(context).getString("quantity_save_mode", "add");
            String toastMessage;
            if ("add".equals(quantityMode)) {
                int oldQuantity = deletedItemToRestore.getQuantity();
                int newQuantity = oldQuantity + item.getQuantity();
                deletedItemToRestore.setQuantityFromString(String.valueOf(newQuantity));
                toastMessage = context.getString(2131888910, 
                    item.getProductName(), 
                    item.getQuantity(), 
                    newQuantity);
            } else {
                deletedItemToRestore.setQuantityFromString(String.valueOf(item.getQuantity()));
                toastMessage = context.getString(2131888911, 
                    item.getProductName(), 
                    item.getQuantity());
            }
            
            // Clearing the deleted flag, the deleter and the deletion time makes the row a live
            // one again before it is written.
            deletedItemToRestore.setDeleted(false);
            deletedItemToRestore.setDeletedBy(null);
            deletedItemToRestore.setDeletedAt(null);
            // The incoming uploader is appended to the revived row's list, and a name already
            // present is not repeated.
            String mergedUploaderName = mergeNames(deletedItemToRestore.getUploaderName(), item.getUploaderName());
            deletedItemToRestore.setUploaderName(mergedUploaderName);
            
            fragmentStore.updateEntity(deletedItemToRestore);
            return new CompositeHandler(toastMessage, deletedItemToRestore);
        }
        
        // Step 1: Search for ALL existing items in database (any area)
        List<InventoryItem> allMatchingItems = (List<InventoryItem>) DbTransactions.execute(
            (AppDatabase_Impl) fragmentStore.source,
            true,
            false,
            new ProductBatchQuery(barcode, productionDate, expirationDate, (byte) 0)
        );

        // Step 2: Check if any existing item matches the same area
        InventoryItem sameAreaItem = null;
        for (InventoryItem existingItem : allMatchingItems) {
            if (existingItem.getArea().equals(item.getArea())) {
                sameAreaItem = existingItem;
                break;
            }
        }

        // Reached only when no deleted same-area row was revived. Rows in other areas are folded
        // into the first match, and its area becomes a group label. When any row shares the area,
        // the next branch runs instead, even if rows in other areas also exist.
        if (!allMatchingItems.isEmpty() && sameAreaItem == null) {
            // Case 3: Found existing item(s) with different area - merge into grouped area
            InventoryItem firstMatchingItem = allMatchingItems.get(0);
            String newAreaRaw = item.getArea();
            String oldAreaRaw = firstMatchingItem.getArea();
            
            // Build the grouped area name from the old and new areas
            String groupedArea = ContactUtils.buildGroupLabel(oldAreaRaw, newAreaRaw);
            
            // Update first item with grouped area, product name, shelf life, and quantity
            firstMatchingItem.setArea(groupedArea);
            firstMatchingItem.setProductName(item.getProductName());
            firstMatchingItem.setShelfLife(item.getShelfLife());
            firstMatchingItem.setShelfLifeUnit(item.getShelfLifeUnit());
            
            String quantityMode = PreferenceHelper.getPreferences(context).getString("quantity_save_mode", "add");
            if ("add".equals(quantityMode)) {
                // Example in add mode: matches hold 4, 2 and 1 and the incoming quantity is 3, so
                // the first row ends with 10 and the other two rows are deleted. In replace mode
                // it ends with 3.
                int oldQuantity = firstMatchingItem.getQuantity();
                // In "add" mode the quantities of all matches are summed before the other matches
                // are deleted below.
                for (int i = 1; i < allMatchingItems.size(); i++) {
                    oldQuantity += allMatchingItems.get(i).getQuantity();
                }
                firstMatchingItem.setQuantityFromString(String.valueOf(oldQuantity + item.getQuantity()));
            } else {
                firstMatchingItem.setQuantityFromString(String.valueOf(item.getQuantity()));
            }
            
            // Only the first row's uploader names are merged; names stored on the rows deleted
            // below are not carried over.
            firstMatchingItem.setUploaderName(mergeNames(firstMatchingItem.getUploaderName(), item.getUploaderName()));
            fragmentStore.updateEntity(firstMatchingItem);
            
            // Delete all other matching items (keep only first one)
            for (int i = 1; i < allMatchingItems.size(); i++) {
                fragmentStore.deleteEntity(allMatchingItems.get(i));
            }
            
            // This message names only the grouped area, while the other paths report product and
            // quantity.
            String toastMessage = context.getString(2131888909, groupedArea);
            return new CompositeHandler(toastMessage, firstMatchingItem);
            
        } else if (sameAreaItem != null) {
            // Case 2: Found existing item with same area - merge quantity
            sameAreaItem.setProductName(item.getProductName());
            sameAreaItem.setShelfLife(item.getShelfLife());
            sameAreaItem.setShelfLifeUnit(item.getShelfLifeUnit());
            
            String quantityMode = PreferenceHelper.getPreferences(context).getString("quantity_save_mode", "add");
            String toastMessage;
            if ("add".equals(quantityMode)) {
                int oldQuantity = sameAreaItem.getQuantity();
                int newQuantity = oldQuantity + item.getQuantity();
                sameAreaItem.setQuantityFromString(String.valueOf(newQuantity));
                toastMessage = context.getString(2131888907, 
                    item.getProductName(), 
                    item.getQuantity(), 
                    newQuantity);
            } else {
                sameAreaItem.setQuantityFromString(String.valueOf(item.getQuantity()));
                toastMessage = context.getString(2131888908, 
                    item.getProductName(), 
                    item.getQuantity());
            }
            
            // The same-area row keeps its own quantity rule above but always gains the incoming
            // uploader name.
            String mergedUploaderName = mergeNames(sameAreaItem.getUploaderName(), item.getUploaderName());
            sameAreaItem.setUploaderName(mergedUploaderName);
            // Reduces the stored area with ContactUtils.initialLabel and writes it back only when
            // the result differs from the current value.
            String cleanedArea = ContactUtils.initialLabel(sameAreaItem.getArea());
            if (!cleanedArea.equals(sameAreaItem.getArea())) {
                sameAreaItem.setArea(cleanedArea);
            }
            fragmentStore.updateEntity(sameAreaItem);
            
            return new CompositeHandler(toastMessage, sameAreaItem);
            
        } else {
            // Case 1: No existing item found - create new entity
            long id = fragmentStore.insertEntity(item);
            item.setId(id);
            String toastMessage = context.getString(2131888906, 
                item.getProductName(), 
                item.getQuantity());
            return new CompositeHandler(toastMessage, item);
        }
    }
    
    /**
     * Merge uploaderName with deduplication, maintaining order by first occurrence
     */
    public static String mergeNames(String currentNames, String newName) {
        // A null or blank new name leaves the current list untouched (no trimming or
        // deduplication) and only turns null into "".
        if (newName == null || newName.trim().isEmpty()) {
            return currentNames != null ? currentNames : "";
        }
        // With no current names, the trimmed new name is the whole result.
        if (currentNames == null || currentNames.trim().isEmpty()) {
            return newName.trim();
        }
        
        // Use LinkedHashSet to maintain order and deduplicate
        Set<String> nameSet = new LinkedHashSet<>();
        
        // Add existing names
        String[] existingNames = currentNames.split("、");
        // Splitting on 、 and trimming each part drops blank entries and exact duplicates, with
        // case-sensitive comparison. Example: "A、 B、A" plus " B" gives "A、B".
        for (String name : existingNames) {
            String trimmedName = name.trim();
            if (!trimmedName.isEmpty()) {
                nameSet.add(trimmedName);
            }
        }
        
        // Add new name
        String trimmedNewName = newName.trim();
        if (!trimmedNewName.isEmpty()) {
            nameSet.add(trimmedNewName);
        }
        
        // Join back with delimiter
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (String name : nameSet) {
            if (!first) {
                result.append("、");
            }
            result.append(name);
            first = false;
        }
        
        return result.toString();
    }

    /**
     * Adds the scanned barcode to the product catalogue, or updates an existing catalogue row's
     * shelf life and category. It returns without writing when productSink is null or the trimmed
     * barcode is empty. productSink is cast to DialogActionHandler without a check.
     */
    public static void saveRecord(ProductSink productSink, FormInput shp) {
        if (productSink == null) return;
        String barcode = trimOrEmpty((String) shp.barcode);
        if (TextUtils.isEmpty(barcode)) return;
        
        String category = TextUtils.isEmpty((String) shp.category) ? "其他" : (String) shp.category;
        DialogActionHandler productInfoRepository = (DialogActionHandler) productSink;
        AppDatabase_Impl database = (AppDatabase_Impl) productInfoRepository.database;
        // The existing product is looked up by the trimmed barcode.
        Product existingProduct = productInfoRepository.findRecordByName(barcode);
        
        if (existingProduct == null) {
            String productName = (String) shp.batchName;
            String shelfLife = (String) shp.shelfLife;
            String shelfLifeUnit = TextUtils.isEmpty((String) shp.shelfLifeUnit) ? "天" : (String) shp.shelfLifeUnit;
            // The returnable flag is taken from the form's quantity field.
            String returnableFlag = (String) shp.quantity;
            
            Product product = new Product();
            product.barcode = barcode;
            product.productName = productName;
            product.returnable = returnableFlag;
            product.category = category != null && !category.isEmpty() ? category : "其他";
            
            // Expects shelfLife to hold an integer, as validateForm enforces; otherwise
            // NumberFormatException is thrown. "天" is taken as days and "个月" as 30 days. Any other
            // unit, including null-free values like "年", counts as 365 days, so 2 年 gives 730.
            int shelfLifeValue = Integer.parseInt(shelfLife);
            if (shelfLifeUnit.equals("天")) {
                product.shelfLifeDays = shelfLifeValue;
            } else if (shelfLifeUnit.equals("个月")) {
                product.shelfLifeDays = shelfLifeValue * 30;
            } else {
                product.shelfLifeDays = shelfLifeValue * 365;
            }
            
            // RecordWriteTask is given byte 0 for this new product and byte 1 for the update
            // below.
            DbTransactions.execute(database, false, true, new RecordWriteTask(productInfoRepository, product, (byte) 0));
        } else {
            int currentDays = existingProduct.shelfLifeDays;
            String shelfLife = (String) shp.shelfLife;
            String shelfLifeUnit = TextUtils.isEmpty((String) shp.shelfLifeUnit) ? "天" : (String) shp.shelfLifeUnit;
            
            // Converts the form value to days with the same rules as the insert branch, so it can
            // be compared with the stored shelfLifeDays. For example, 6 个月 becomes 180.
            int shelfLifeValue = Integer.parseInt(shelfLife);
            if (shelfLifeUnit.equals("天")) {
                // Already in days
            } else if (shelfLifeUnit.equals("个月")) {
                shelfLifeValue *= 30;
            } else {
                shelfLifeValue *= 365;
            }
            
            boolean shelfLifeChanged = currentDays != shelfLifeValue;
            boolean categoryChanged = !category.equals(existingProduct.category);
            
            // When only the category differs and the form sends 其他 over a different stored
            // category, the write still runs but leaves every field as it was.
            if (shelfLifeChanged || categoryChanged) {
                existingProduct.shelfLifeDays = shelfLifeValue;
                
                // 特殊处理category："其他"不能覆盖非"其他"的类别
                if ("其他".equals(category) && !"其他".equals(existingProduct.category)) {
                    // 不覆盖已有的非"其他"类别
                } else {
                    existingProduct.category = category;
                }
                
                DbTransactions.execute(database, false, true, new RecordWriteTask(productInfoRepository, existingProduct, (byte) 1));
            }
        }
    }

    /**
     * Reads the string through the application-wide HXHApplication.instance instead of a passed
     * Context and returns "" when that instance is null. With no arguments the plain getString is
     * used, so format specifiers in the resource stay unformatted.
     */
    public static String getFormattedString(int stringResId, Object... formatArgs) {
        Context context = HXHApplication.instance;
        if (context == null) {
            return "";
        }
        if (formatArgs.length == 0) {
            return context.getString(stringResId);
        }
        return context.getString(stringResId, formatArgs);
    }

    /**
     * Checks the form field by field and returns at the first failure, with a code that tells
     * which step failed: 1 barcode, 2 name, 3 manufacture date or an uncomputable expiration date,
     * 4 shelf life, 5 expiration date, 6 quantity. On success it returns code 7 with the
     * normalized dates and whether the expiration date was computed.
     */
    public static RequestInfo2 validateForm(FormInput shp) {
        String barcode = trimOrEmpty((String) shp.barcode);
        if (TextUtils.isEmpty(barcode)) {
            return RequestInfo2.of(1, getFormattedString(2131888976));
        }
        
        String productName = trimOrEmpty((String) shp.batchName);
        if (TextUtils.isEmpty(productName)) {
            return RequestInfo2.of(2, getFormattedString(2131888985));
        }
        
        String mfgDateRaw = trimOrEmpty((String) shp.productionDate);
        if (TextUtils.isEmpty(mfgDateRaw)) {
            return RequestInfo2.of(3, getFormattedString(2131888984));
        }
        
        String dateFormatError = null;
        boolean mfgDateMatched = false;
        // The patterns are tried in order with non-lenient parsing. The first one that parses
        // decides the result, so a future date or a failed range check ends the loop with an
        // error, even if a later pattern could also parse.
        for (String format : new String[]{"yyyy-M-d", "yyyy/M/d", "yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd"}) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            sdf.setLenient(false);
            try {
                Date parsed = sdf.parse(mfgDateRaw);
                Calendar today = Calendar.getInstance();
                today.setTime(new Date());
                Calendar mfg = Calendar.getInstance();
                if (parsed == null) {
                    continue;
                }
                mfg.setTime(parsed);
                
                // A manufacture date after the current moment is rejected. Today's date parses to
                // midnight, so it is not after now and passes.
                if (mfg.after(today)) {
                    dateFormatError = getFormattedString(2131888979);
                    mfgDateMatched = true;
                    break;
                }
                
                int month = mfg.get(Calendar.MONTH) + 1;
                int day = mfg.get(Calendar.DAY_OF_MONTH);
                int maxDays = mfg.getActualMaximum(Calendar.DAY_OF_MONTH);
                if (month > 12 || day > maxDays) {
                    dateFormatError = getFormattedString(2131888980);
                    mfgDateMatched = true;
                    break;
                }
                dateFormatError = null;
                mfgDateMatched = true;
                break;
            } catch (Exception ignored) {
                // Try next format
            }
        }
        // No format could parse the manufacture date
        if (!mfgDateMatched) {
            dateFormatError = getFormattedString(2131888978);
        }
        
        if (dateFormatError != null) {
            return RequestInfo2.of(3, dateFormatError);
        }
        
        // Reparses with the same pattern list and reformats the date, so 2024/3/5 becomes
        // 2024-03-05.
        String mfgDate = normalizeDate(mfgDateRaw);
        if (TextUtils.isEmpty(mfgDate)) {
            return RequestInfo2.of(3, getFormattedString(2131888983));
        }
        
        String shelfLifeRaw = trimOrEmpty((String) shp.shelfLife);
        if (TextUtils.isEmpty(shelfLifeRaw)) {
            return RequestInfo2.of(4, getFormattedString(2131888988));
        }
        
        int shelfLifeValue;
        try {
            // Zero and negative values get a different message from non-numeric text, which fails
            // in the catch below.
            shelfLifeValue = Integer.parseInt(shelfLifeRaw);
            if (shelfLifeValue <= 0) {
                return RequestInfo2.of(4, getFormattedString(2131888987));
            }
        } catch (NumberFormatException e) {
            return RequestInfo2.of(4, getFormattedString(2131888986));
        }
        
        String shelfLifeUnit = TextUtils.isEmpty((String) shp.shelfLifeUnit) ? "天" : (String) shp.shelfLifeUnit;
        // Upper limits by unit are 5 for 年, 36 for 个月, and 2000 for 天 or any other unit. So 3 年
        // passes and 40 个月 fails.
        int maxValue = "年".equals(shelfLifeUnit) ? 5 : "个月".equals(shelfLifeUnit) ? 36 : 2000;
        if (shelfLifeValue > maxValue) {
            return RequestInfo2.of(4, getFormattedString(2131888989));
        }
        
        String expirationDateRaw = trimOrEmpty((String) shp.expirationDate);
        boolean expirationDateWasAuto = false;
        // A blank expiration date is computed as the manufacture date plus the shelf life in days,
        // counting 年 as 365 and 个月 as 30; any other unit counts as days here. Example: 2024-01-01
        // with 6 个月 adds 180 days and gives 2024-06-29.
        if (TextUtils.isEmpty(expirationDateRaw)) {
            int days = shelfLifeValue;
            if ("年".equals(shelfLifeUnit)) {
                days = shelfLifeValue * 365;
            } else if ("个月".equals(shelfLifeUnit)) {
                days = shelfLifeValue * 30;
            }
            
            String autoExpirationDate = null;
            if (days > 0) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    sdf.setLenient(false);
                    Date mfgDateParsed = sdf.parse(mfgDate);
                    Date today = new Date();
                    // A manufacture date after now leaves the value null, which returns code 3
                    // below.
                    if (mfgDateParsed != null && !mfgDateParsed.after(today)) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(mfgDateParsed);
                        cal.add(Calendar.DAY_OF_YEAR, days);
                        Date expDate = cal.getTime();
                        autoExpirationDate = sdf.format(expDate);
                    }
                } catch (Exception ignored) {
                    autoExpirationDate = null;
                }
            }
            
            if (TextUtils.isEmpty(autoExpirationDate)) {
                return RequestInfo2.of(3, getFormattedString(2131888977));
            }
            
            expirationDateRaw = autoExpirationDate;
            expirationDateWasAuto = true;
        }
        
        String expFormatError = null;
        boolean expDateMatched = false;
        // The expiration date goes through the same pattern loop, but here a future date is
        // expected and is not rejected.
        for (String format : new String[]{"yyyy-M-d", "yyyy/M/d", "yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd"}) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            sdf.setLenient(false);
            try {
                Date parsed = sdf.parse(expirationDateRaw);
                Calendar cal = Calendar.getInstance();
                if (parsed == null) {
                    continue;
                }
                cal.setTime(parsed);
                
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);
                int maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                if (month > 12 || day > maxDays) {
                    expFormatError = getFormattedString(2131888980);
                    expDateMatched = true;
                    break;
                }
                expFormatError = null;
                expDateMatched = true;
                break;
            } catch (Exception ignored) {
                // Try next format
            }
        }
        // No format could parse the expiration date
        if (!expDateMatched) {
            expFormatError = getFormattedString(2131888978);
        }
        
        if (expFormatError != null) {
            return RequestInfo2.of(5, expFormatError);
        }
        
        String expirationDate = normalizeDate(expirationDateRaw);
        if (TextUtils.isEmpty(expirationDate)) {
            return RequestInfo2.of(5, getFormattedString(2131888982));
        }
        
        boolean datesAreValid = true;
        {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                sdf.setLenient(false);
                Date expDate = sdf.parse(expirationDate);
                Date mfgDateParsed = sdf.parse(mfgDate);
                // The expiration date must be strictly later than the manufacture date, so equal
                // dates fail with code 5.
                if (expDate == null || mfgDateParsed == null || !expDate.after(mfgDateParsed)) {
                    datesAreValid = false;
                }
            } catch (Exception ignored) {
                datesAreValid = false;
            }
        }
        
        if (!datesAreValid) {
            return RequestInfo2.of(5, getFormattedString(2131888981));
        }
        
        // Quantity is only checked for being non-blank and is not parsed here.
        String quantityRaw = trimOrEmpty((String) shp.quantity);
        if (TextUtils.isEmpty(quantityRaw)) {
            return RequestInfo2.of(6, getFormattedString(2131888975));
        }
        
        // The result carries the normalized yyyy-MM-dd strings rather than the raw form text.
        return new RequestInfo2(true, 7, null, mfgDate, expirationDate, expirationDateWasAuto);
    }

    /**
     * Returns the first successful parse, reformatted as yyyy-MM-dd, or null when no pattern
     * parses. Because parse need not consume the whole string, trailing text after a valid date
     * does not cause a failure. A null argument makes every parse throw, which also gives null.
     */
    public static String normalizeDate(String dateStr) {
        String[] formats = {"yyyy-M-d", "yyyy/M/d", "yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd"};
        for (String format : formats) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            try {
                sdf.setLenient(false);
                Date date = sdf.parse(dateStr);
                if (date != null) {
                    return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Maps null to "" so callers can test with TextUtils.isEmpty and trim without a separate null
     * check.
     */
    public static String trimOrEmpty(String text) {
        return text == null ? "" : text.trim();
    }

}
