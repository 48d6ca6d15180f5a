/*
 * Imports product rows from a spreadsheet into a sink in batches of up to 100. importFile opens
 * the workbook and uses findBestSheet to choose the sheet and header row. It then uses mapColumns
 * to tie header cells to fixed keys 0 to 4 (barcode, name, shelf life, returnable, category)
 * before walking the data rows. Every cell is read through cellText, barcodes also pass through
 * readColumn's normalisation, and shelf-life text goes through parseShelfLifeDays. HEADER_ALIASES
 * and headerScore drive both sheet choice and column mapping, so a change to either affects both.
 */
package unnamed;

import android.util.Log;

import cn.ixmetec.hxhapp.HXHApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public abstract class CatalogTemplateImporter {



    /**
     * Header text must match exactly after trimming; mapColumns turns each field name into keys 0
     * to 4, and a header's position in the row decides which duplicate wins.
     */
    public static final HashMap<String, String> HEADER_ALIASES = new HashMap<String, String>();
    /**
     * A sheet whose name contains any of these non-empty keywords gets 1000 extra points in
     * findBestSheet.
     */
    public static final String[] RETURNABLE_SHEET_KEYWORDS = new String[] {
        "退货属性"
    };

    /**
     * Captures a number and a unit, with optional spaces between them: '18个月' gives group 1 '18'
     * and group 2 '个月'.
     */
    public static final Pattern SHELF_LIFE_PATTERN = Pattern.compile("^(\\d+(?:\\.\\d+)?)\\s*(天|日|月|个月|年)$");

    // 新商品属性
    public static final Pattern NEW_PRODUCT_PATTERN = Pattern.compile("^\\d{4}年新商品属性$");

    // 原商品属性（支持未来命名如 2027年原商品属性）
    public static final Pattern ORIGINAL_PRODUCT_PATTERN = Pattern.compile("^\\d{4}年原商品属性$");

    static {
        HEADER_ALIASES.put("条码", "barcode");
        HEADER_ALIASES.put("条形码", "barcode");
        HEADER_ALIASES.put("商品条码", "barcode");
        HEADER_ALIASES.put("商品编码", "barcode");
        HEADER_ALIASES.put("商品名称", "productName");
        HEADER_ALIASES.put("名称", "productName");
        HEADER_ALIASES.put("产品名称", "productName");
        HEADER_ALIASES.put("保质期天数", "shelfLifeDays");
        HEADER_ALIASES.put("保质期", "shelfLifeDays");
        HEADER_ALIASES.put("保质期（天）", "shelfLifeDays");
        HEADER_ALIASES.put("退货属性", "returnable");
        HEADER_ALIASES.put("可退", "returnable");
        HEADER_ALIASES.put("退货", "returnable");
        HEADER_ALIASES.put("新商品属性", "returnable");
        HEADER_ALIASES.put("2026年新商品属性", "returnable");
        HEADER_ALIASES.put("商品属性", "returnable");
        HEADER_ALIASES.put("分类", "category");
        HEADER_ALIASES.put("商品分类", "category");
        HEADER_ALIASES.put("类别", "category");
        HEADER_ALIASES.put("类别名称", "category");
    }

    /** 读取表格文件，按批写入商品并返回导入结果；找不到表头或缺少条码、名称列时返回 null。 */
    public static ImportResult importFile(File file, ProductSink sink, Consumer2 progress) throws IOException {
        // Both the stream and the workbook are closed on every exit path, including the early null
        // returns.
        try (InputStream in = new FileInputStream(file);
             Workbook wb = WorkbookFactory.create(in)) {
            AlertBuilder hit = findBestSheet(wb);
            if (hit == null) {
                return null;
            }
            Sheet sheet = (Sheet) hit.target;
            int headerRowIndex = hit.code;
            HashMap<Integer, Integer> colIndex = mapColumns(sheet, headerRowIndex);
            // Keys 0 and 1 are barcode and name; without both columns no row could be imported.
            if (colIndex.get(0) == null || colIndex.get(1) == null) {
                return null;
            }

            int firstRow = headerRowIndex + 1;
            // This is the progress denominator, kept at 1 or more so the division below cannot
            // divide by zero; with the header on row 0 and the last row at 200, it is 200.
            int totalRows = Math.max(sheet.getLastRowNum() - headerRowIndex, 1);

            List<Product> batch = new ArrayList<Product>();
            List<String> errors = new ArrayList<String>();
            int count = 0;

            for (int r = firstRow; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                // A row counts as blank when every defined cell yields empty text, so rows of
                // blank cells or empty strings are skipped silently.
                boolean empty = true;
                for (Iterator<Cell> it = row.iterator(); it.hasNext(); ) {
                    Cell c = it.next();
                    if (c != null && !cellText(c).isEmpty()) {
                        empty = false;
                        break;
                    }
                }
                if (empty) {
                    continue;
                }

                try {
                    String barcode = readColumn(row, colIndex, 0);
                    // Rows missing a barcode or name are reported with the row number users see (r
                    // + 1) and skipped; the continue also skips that row's progress update, and
                    // messages are empty strings when no application instance exists.
                    if (barcode.isEmpty()) {
                        // 第 N 行缺少条码
                        errors.add(HXHApplication.instance != null ? HXHApplication.instance.getString(2131886281, r + 1) : "");
                        continue;
                    }
                    String name = readColumn(row, colIndex, 1);
                    if (name.isEmpty()) {
                        // 第 N 行缺少名称
                        errors.add(HXHApplication.instance != null ? HXHApplication.instance.getString(2131886282, r + 1) : "");
                        continue;
                    }
                    // Shelf life stays 0 when the column is absent or empty, and unparseable text
                    // also yields 0.
                    int shelf = 0;
                    String rawShelfStr = readColumn(row, colIndex, 2);
                    if (!rawShelfStr.isEmpty()) {
                        shelf = parseShelfLifeDays(rawShelfStr);
                    }
                    // The returnable text is passed to Product unparsed; an empty category falls
                    // back to a default label.
                    String rawReturn = readColumn(row, colIndex, 3);
                    String rawCategory = readColumn(row, colIndex, 4);
                    if (rawCategory.isEmpty()) rawCategory = "其他";

                    Product p = new Product(barcode, shelf, name, rawReturn, rawCategory);
                    batch.add(p);
                    count++;

                    // The same list is cleared and reused after each flush, and any remainder is
                    // flushed after the loop.
                    if (batch.size() >= 100) {
                        ((DialogActionHandler) sink).insertAll(batch);
                        batch.clear();
                    }
                } catch (Exception e) {
                    // A failure in one row, including one thrown by the sink, is logged and
                    // recorded, and the loop moves on to the next row.
                    Log.w("CatalogTemplateImporter", "Row " + (r + 1) + " parse error", e);
                    // 第 N 行解析出错
                    errors.add(HXHApplication.instance != null ? HXHApplication.instance.getString(2131886280, r + 1, e.getMessage()) : "");
                }

                // Progress is a percentage of data rows passed: with the header on row 0, the last
                // row at 200 and r = 100, it is 100 * 100 / 200 = 50.
                progress.accept((r - headerRowIndex) * 100 / totalRows);
            }

            if (!batch.isEmpty()) {
                ((DialogActionHandler) sink).insertAll(batch);
            }

            // Only the first 10 messages are kept, and copying the sublist detaches it from the
            // longer list; importedCount still counts every imported row.
            if (errors.size() > 10) {
                List<String> subList = errors.subList(0, 10);
                errors = new ArrayList<String>(subList);
            }
            String sheetName = sheet.getSheetName();
            ImportResult result = new ImportResult();
            result.sheetName = sheetName;
            result.importedCount = count;
            result.errors = errors;
            return result;
        } catch (RuntimeException e) {
            // Runtime failures, such as an unreadable workbook format, are rethrown as
            // IOException, with the class name used when the message is blank; I/O errors from
            // opening the file propagate unchanged.
            String msg = e.getMessage();
            if (msg == null || msg.trim().isEmpty()) {
                msg = e.getClass().getSimpleName();
            }
            // 文件解析失败
            throw new IOException((HXHApplication.instance != null ? HXHApplication.instance.getString(2131886279, msg) : ""), e);
        }
    }



    /** 按表头行建立列索引；退货列取表头得分最高的那一列。 */
    public static HashMap<Integer, Integer> mapColumns(Sheet sheet, int headerRowIdx) {
        // A missing header row gives an empty map, which importFile treats like missing barcode
        // and name columns.
        HashMap<Integer, Integer> result = new HashMap<Integer, Integer>();
        Row header = sheet.getRow(headerRowIdx);
        if (header == null) {
            return result;
        }
        // Tracks the header with the highest headerScore: the strict comparison keeps the leftmost
        // column on ties, and because -1 never wins, key 3 is set only when some header scores 10
        // or more.
        int bestCol = -1;
        int bestScore = -1;
        for (Iterator<Cell> it = header.iterator(); it.hasNext(); ) {
            Cell cell = it.next();
            if (cell == null) {
                continue;
            }
            String raw = cellText(cell).trim();
            int score = headerScore(raw);
            if (score > bestScore) {
                bestScore = score;
                bestCol = cell.getColumnIndex();
            }
            String alias = HEADER_ALIASES.get(raw);
            if (alias == null) {
                continue;
            }

            int canonical = -1;
            switch (alias) {
                case "barcode": canonical = 0; break;
                case "productName": canonical = 1; break;
                case "shelfLifeDays": canonical = 2; break;
                case "returnable": canonical = 3; break;
                case "category": canonical = 4; break;
                default: canonical = -1; break;
            }
            // 退货列不按别名取，而由下面表头得分最高的列决定。
            if (canonical == 3) {
                continue;
            }
            // For the other fields the leftmost matching header wins, and later duplicates such as
            // a second '名称' column are ignored.
            if (canonical >= 0 && !result.containsKey(canonical)) {
                result.put(canonical, cell.getColumnIndex());
            }
        }

        if (bestCol >= 0) {
            result.put(3, bestCol);
        }
        return result;
    }

    /**
     * Converts any cell to trimmed text: formulas use their cached result, date-formatted numbers
     * become year-month-day text, booleans become 'true' or 'false', and blank, error or
     * unreadable cells become an empty string.
     */
    public static String cellText(Cell cell) {
        if (cell == null) {
            return "";
        }
        try {
            CellType cellType = cell.getCellType();
            if (cellType == CellType.FORMULA) {
                cellType = cell.getCachedFormulaResultType();
            }
            if (cellType == CellType.STRING) {
                return cell.getStringCellValue().trim();
            }
            if (cellType == CellType.NUMERIC) {
                if (DateUtil.isCellDateFormatted(cell)) {
                    return cell.getLocalDateTimeCellValue().toLocalDate().toString();
                }
                // Going through BigDecimal avoids exponents and a trailing '.0': 6901234567890.0
                // becomes '6901234567890' and 12.50 becomes '12.5', while zero is rebuilt with
                // scale 0 so it prints '0' rather than '0.0'.
                BigDecimal value = BigDecimal.valueOf(cell.getNumericCellValue());
                if (value.signum() == 0) {
                    value = new BigDecimal(BigInteger.ZERO, 0);
                } else {
                    value = value.stripTrailingZeros();
                }
                return value.toPlainString();
            }
            if (cellType == CellType.BOOLEAN) {
                return String.valueOf(cell.getBooleanCellValue());
            }
        } catch (Exception e) {
            Log.w("CatalogTemplateImporter", "表头单元格格式异常", e);
        }
        return "";
    }

    public static String readColumn(Row row, HashMap<Integer, Integer> colIndex, int dataKey) {
        Integer srcCol = colIndex.get(dataKey);
        if (srcCol == null) {
            return "";
        }
        String value = cellText(row.getCell(srcCol));
        // 条码列：去掉空白、千分位和前导单引号，
        // 并把科学计数法或带 .0 的数字还原为纯数字文本。
        if (dataKey == 0) {
            if (value == null) {
                return "";
            }
            value = value.trim().replace("\u00A0", "").replace(" ", "").replace(",", "");
            // Dropping the leading quote turns the text-forced code "'0012" into '0012', with its
            // leading zeros intact.
            if (value.startsWith("'")) {
                value = value.substring(1);
            }
            // For example, '6.9E+12' becomes '6900000000000'.
            if (value.matches("[+-]?\\d+(?:\\.\\d+)?[eE][+-]?\\d+")) {
                try {
                    BigDecimal d = new BigDecimal(value);
                    if (d.signum() == 0) {
                        d = new BigDecimal(BigInteger.ZERO, 0);
                    } else {
                        d = d.stripTrailingZeros();
                    }
                    value = d.toPlainString();
                } catch (NumberFormatException e) {
                    // 无法解析时保留原文本
                }
            } else if (value.matches("\\d+\\.0+")) {
                int dot = value.indexOf('.');
                value = value.substring(0, dot);
            }
        }
        return value;
    }

    /**
     * Converts shelf-life text to whole days. Blank, '无', '长期', '*' or text containing '无保质期' give
     * 0, and a bare number is taken as days and rounded ('12.6' gives 13). Months count as 30 days
     * ('18个月' gives 540) and years as 365 ('1.5年' gives 548). Anything else, including negative
     * values or other units, gives 0.
     */
    public static int parseShelfLifeDays(String raw) {
        String trimmed = raw.trim();
        if (trimmed.isEmpty() || "无".equals(trimmed) || "长期".equals(trimmed) || "*".equals(trimmed) || trimmed.contains("无保质期")) {
            return 0;
        }

        long result;
        if (trimmed.matches("\\d+(?:\\.\\d+)?")) {
            // The regex check beforehand means parseDouble cannot throw here.
            double val = Double.parseDouble(trimmed);
            result = Math.round(val);
        } else {
            Matcher m = SHELF_LIFE_PATTERN.matcher(trimmed);
            if (!m.matches()) {
                return 0;
            }
            double num = Double.parseDouble(m.group(1));
            String unit = m.group(2);
            if ("天".equals(unit) || "日".equals(unit)) {
                result = Math.round(num);
            } else if ("月".equals(unit) || "个月".equals(unit)) {
                result = Math.round(num * 30.0);
            } else if ("年".equals(unit)) {
                result = Math.round(num * 365.0);
            } else {
                return 0;
            }
        }
        int r = (int) result;
        return r;
    }



    /**
     * 在每个工作表的前 10 行中找表头行，按命中的表头数、新商品属性列
     * 以及表名关键词打分，返回得分最高的工作表及其表头行；得分不大于 0 时返回 null。
     */
    public static AlertBuilder findBestSheet(Workbook wb) {
        // Only the first 10 rows of each sheet are searched, and within a sheet the earliest row
        // with the most recognised headers becomes the header row.
        AlertBuilder best = null;
        int bestScore = -1;
        for (int i = 0; i < wb.getNumberOfSheets(); i++) {
            Sheet sheet = wb.getSheetAt(i);
            int maxRow = Math.min(sheet.getLastRowNum() + 1, 10);
            int aliasHits = 0;
            int newPropHits = 0;
            int headerRow = 0;
            for (int r = 0; r < maxRow; r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                int localAliasHits = 0;
                int localNewPropHits = 0;
                for (Iterator<Cell> it = row.iterator(); it.hasNext(); ) {
                    Cell cell = it.next();
                    if (cell == null) {
                        continue;
                    }
                    String text = cellText(cell).trim();
                    // A cell counts when its text is an alias or any returnable-style header,
                    // including year-prefixed forms that are not in the alias map.
                    if (HEADER_ALIASES.containsKey(text) || headerScore(text) >= 0) {
                        localAliasHits++;
                    }
                    if (text != null && ("新商品属性".equals(text) || NEW_PRODUCT_PATTERN.matcher(text).matches())) {
                        localNewPropHits++;
                    }
                }
                if (localAliasHits > aliasHits) {
                    aliasHits = localAliasHits;
                    newPropHits = localNewPropHits;
                    headerRow = r;
                }
            }

            // New-product headers outweigh the sheet-name bonus, which outweighs the hit count:
            // one new-product header with 4 hits scores 10004, beating a keyword-named sheet with
            // 6 hits at 1006, and ties keep the earlier sheet.
            int score = newPropHits * 10000 + aliasHits;
            String sheetName = sheet.getSheetName();
            if (sheetName == null) {
                sheetName = "";
            }
            for (String keyword : RETURNABLE_SHEET_KEYWORDS) {
                if (!keyword.isEmpty() && sheetName.contains(keyword)) {
                    score += 1000;
                }
            }

            if (score > bestScore) {
                bestScore = score;
                best = new AlertBuilder((Object) sheet, headerRow);
            }
        }
        // A sheet with no hits still scores 1000 from its name alone, and in that case row 0 is
        // returned as its header row.
        return bestScore > 0 ? best : null;
    }

    // 退货列表头的得分：新商品属性 100，退货属性类 50，原商品属性 10，其余 -1。
    public static int headerScore(String text) {
        // Null and empty text score -1, so blank header cells never become the returnable column.
        if (text == null || text.isEmpty()) {
            return -1;
        }
        // 退货属性里的最高优先级
        if ("新商品属性".equals(text) || NEW_PRODUCT_PATTERN.matcher(text).matches()) {
            return 100;
        }
        if ("退货属性".equals(text) || "商品属性".equals(text) || "可退".equals(text) || "退货".equals(text)) {
            return 50;
        }
        if ("原商品属性".equals(text) || ORIGINAL_PRODUCT_PATTERN.matcher(text).matches()) {
            return 10;
        }
        return -1;
    }


}
