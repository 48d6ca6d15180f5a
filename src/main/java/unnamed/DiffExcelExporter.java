/*
 * Writes a list of batch differences to a new .xlsx file as a single sheet: a fixed header row,
 * then one row per BatchDraft, with old values taken from its ProductData and new values from its
 * InventoryItem. exportWorkbook drives the work and calls translateChangeType, firstNonEmpty and
 * formatDetails to fill individual cells. The three helpers hold no state and can be called on
 * their own.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public abstract class DiffExcelExporter {
    /**
     * An empty list yields a file with only the header row. The whole workbook is built in memory
     * first and written to disk once, at the end.
     */
    public static void exportWorkbook(File file, ArrayList<BatchDraft> changes) throws IOException {
        try (Workbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet("新旧记录差异");
            Row header = sheet.createRow(0);
            // The cell indexes below are hard-coded to this array's order, so reordering the
            // labels means changing those indexes too.
            String[] headers = {
                    "差异类型", "条码", "商品名称", "生产日期", "到期日期",
                    "旧数量", "新数量", "旧区域", "新区域", "旧分类", "新分类", "旧备注", "新备注", "变更字段"
            };
            for (int i = 0; i < headers.length; i++) {
                header.createCell(i).setCellValue(headers[i]);
            }

            // Row 0 holds the header, so data starts at row 1 and each diff takes the next row.
            int rowIndex = 1;
            for (BatchDraft diff : changes) {
                InventoryItem record = diff.batch;
                ProductData product = diff.product;
                Row row = sheet.createRow(rowIndex++);
                row.createCell(0).setCellValue(translateChangeType(diff.label));
                // The identifying columns prefer the new record's value and fall back to the old
                // product's value when the record is absent or its value is empty.
                row.createCell(1).setCellValue(firstNonEmpty(record == null ? "" : record.getBarcode(), product == null ? "" : product.barcode));
                row.createCell(2).setCellValue(firstNonEmpty(record == null ? "" : record.getProductName(), product == null ? "" : product.productName));
                row.createCell(3).setCellValue(firstNonEmpty(record == null ? "" : record.getManufactureDate(), product == null ? "" : product.manufactureDate));
                row.createCell(4).setCellValue(firstNonEmpty(record == null ? "" : record.getExpirationDate(), product == null ? "" : product.expirationDate));
                // Quantities show 0 for an absent side; for example, a diff with no product shows
                // old quantity 0.
                row.createCell(5).setCellValue(product == null ? 0 : product.quantity);
                row.createCell(6).setCellValue(record == null ? 0 : record.getQuantity());
                // Old values come from product and new ones from record; a missing side or a null
                // field becomes an empty cell.
                row.createCell(7).setCellValue(product == null ? "" : product.area == null ? "" : product.area);
                row.createCell(8).setCellValue(record == null ? "" : record.getArea() == null ? "" : record.getArea());
                row.createCell(9).setCellValue(product == null ? "" : product.category == null ? "" : product.category);
                row.createCell(10).setCellValue(record == null ? "" : record.getCategory() == null ? "" : record.getCategory());
                row.createCell(11).setCellValue(product == null ? "" : product.note == null ? "" : product.note);
                row.createCell(12).setCellValue(record == null ? "" : record.getNote() == null ? "" : record.getNote());
                row.createCell(13).setCellValue(formatDetails(diff));
            }

            // Sizing runs after every row is filled, so widths fit the data and not only the
            // headers.
            for (int i = 0; i < headers.length; i++) {
                sheet.autoSizeColumn(i);
            }

            File parent = file.getParentFile();
            // The result of mkdirs is not checked; if the directory still cannot be made, opening
            // the stream below throws an IOException.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                workbook.write(out);
            }
        }
    }

    /**
     * Never returns null: firstNonEmpty("", null) gives "", firstNonEmpty(null, "B") gives "B",
     * and firstNonEmpty("A", "B") gives "A".
     */
    public static String firstNonEmpty(String left, String right) {
        return left == null || left.isEmpty() ? (right == null ? "" : right) : left;
    }

    /**
     * Joins each ChangeRecord as "field: old -> new", separated by a full-width semicolon. For
     * records (qty, 1, 2) and (note, a, b) the result is "qty: 1 -> 2；note: a -> b". Null old or
     * new values print as "null".
     */
    public static String formatDetails(BatchDraft diff) {
        if (diff.batches == null || diff.batches.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (ChangeRecord detail : (ArrayList<ChangeRecord>) diff.batches) {
            // The separator goes before every entry except the first.
            if (builder.length() > 0) {
                builder.append("；");
            }
            builder.append(detail.field).append(": ").append(detail.oldValue).append(" -> ").append(detail.newValue);
        }
        return builder.toString();
    }

    /**
     * The literal is compared on the left, so a null key falls through to the default label like
     * any unknown key.
     */
    public static String translateChangeType(String key) {
        if ("new".equals(key)) {
            return "新增";
        }
        if ("missing".equals(key)) {
            return "缺失";
        }
        if ("changed".equals(key)) {
            return "已变更";
        }
        return "全部";
    }
}
