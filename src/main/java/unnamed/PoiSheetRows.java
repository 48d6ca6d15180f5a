package unnamed;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.util.ArrayDeque;

/**
 * Holds a pair of objects its users take apart: a sheet of a workbook read for import (with the
 * import task), the reader and writer of an open LAN sync connection, a small buffer of recent
 * images, or the parts of a camera or member scope.
 */
public final class PoiSheetRows implements SheetReader {
    public final Object first;
    public final Object second;
    public final Object lock = new Object();
    public final Object items = new ArrayDeque();
    public Object host;
    public Object builder;
    public Object stateCallback;
    public Object stateStore;

    public PoiSheetRows(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Drops and returns the oldest buffered item, or null when the buffer is empty.
     */
    public final Object pollOldest() {
        return ((ArrayDeque) this.items).pollLast();
    }

    @Override
    public int getPhysicalNumberOfRows() {
        return ((Sheet) this.second).getPhysicalNumberOfRows();
    }

    @Override
    public int getLastRowNum() {
        return ((Sheet) this.second).getLastRowNum();
    }

    @Override
    public int getColumnCount() {
        Row header = ((Sheet) this.second).getRow(0);
        return header == null ? 0 : Math.max(0, header.getLastCellNum());
    }

    /**
     * Text as written; numbers (dates included) as their plain value, formulas as their last result.
     */
    @Override
    public String getCellText(int row, int column) {
        Row sheetRow = row < 0 ? null : ((Sheet) this.second).getRow(row);
        Cell cell = sheetRow == null || column < 0 ? null : sheetRow.getCell(column);
        if (cell == null) {
            return "";
        }
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        switch (type) {
            case NUMERIC:
                return ExcelImportTask.normalizeNumber(String.valueOf(cell.getNumericCellValue()));
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            case STRING:
                return cell.getStringCellValue();
            default:
                return "";
        }
    }
}
