/*
 * Writes four round differences to an xlsx workbook with DiffExcelExporter, then reads it back
 * with Apache POI to check the sheet name, the header and the 14 cells of each row. Each
 * BatchDraft carries a label, the current batch, the earlier product record and optional field
 * changes. There is one draft per label, plus one draft with no label at all.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DiffExcelExporterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static BatchDraft diff(String label, InventoryItem batch, ProductData product, ChangeRecord... changes) {
        BatchDraft draft = new BatchDraft();
        draft.label = label;
        draft.batch = batch;
        draft.product = product;
        // A draft with no changes has batches set to null rather than to an empty list.
        draft.batches = changes.length == 0 ? null : new ArrayList<>(Arrays.asList(changes));
        return draft;
    }

    private static String row(Row row) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 14; i++) {
            // Cell toString shows numeric cells as doubles, so a quantity of 2 reads 2.0. POI's
            // getCell returns null for a cell that was never created, so each row must have all 14
            // cells.
            text.append(i == 0 ? "" : "|").append(row.getCell(i).toString());
        }
        return text.toString();
    }

    @Test
    public void roundDifferencesAreWrittenOneRowEachWithOldAndNewSides() throws Exception {
        InventoryItem now = new InventoryItem("690", "Milk", "2024-01-01", 12, "月", "2025-01-01", "是", 5, "B", "Dairy");
        now.setNote("moved");
        ProductData before = new ProductData();
        before.barcode = "690";
        before.productName = "Old milk";
        before.expirationDate = "2025-01-01";
        before.quantity = 2;
        before.area = "A";
        InventoryItem added = new InventoryItem("", "Bread", "2024-02-01", 3, "天", "2024-02-04", "否", 1, null, null);
        ProductData gone = new ProductData();
        gone.barcode = "691";
        gone.quantity = 4;
        // The out directory is not created here, so the exporter has to make it before writing.
        File file = new File(folder.getRoot(), "out/diff.xlsx");

        DiffExcelExporter.exportWorkbook(file, new ArrayList<>(Arrays.asList(
                diff("changed", now, before, new ChangeRecord("qty", "2", "5"), new ChangeRecord("area", "A", null)),
                diff("new", added, null),
                diff("missing", null, gone),
                diff(null, null, null))));

        try (Workbook book = WorkbookFactory.create(file)) {
            Sheet sheet = book.getSheet("新旧记录差异");
            // Row indexes start at zero, so a header plus four data rows ends at index 4.
            assertEquals(4, sheet.getLastRowNum());
            assertEquals("差异类型", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("变更字段", sheet.getRow(0).getCell(13).getStringCellValue());
            // The label changed becomes 已变更. The old quantity 2 and area A come from the product,
            // and the new 5 and B from the batch. The changes are joined as field: old -> new with
            // a full-width semicolon, and a null new value is printed as null.
            assertEquals("已变更|690|Milk|2024-01-01|2025-01-01|2.0|5.0|A|B||Dairy||moved|qty: 2 -> 5；area: A -> null", row(sheet.getRow(1)));
            // The new draft (新增) has no earlier record, so its old quantity is 0.0. The missing
            // draft (缺失) has no batch, so its new quantity is 0.0.
            assertEquals("新增||Bread|2024-02-01|2024-02-04|0.0|1.0|||||||", row(sheet.getRow(2)));
            assertEquals("缺失|691||||4.0|0.0|||||||", row(sheet.getRow(3)));
            // A null label is written as 全部, with both quantities 0.0.
            assertEquals("全部|||||0.0|0.0|||||||", row(sheet.getRow(4)));
        }
    }
}
