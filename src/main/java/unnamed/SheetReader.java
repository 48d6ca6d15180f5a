package unnamed;

/**
 * The rows of a spreadsheet to import: row 0 holds the headers, and a missing row, column or cell
 * reads as "".
 */
public interface SheetReader {
    int getPhysicalNumberOfRows();

    int getLastRowNum();

    int getColumnCount();

    String getCellText(int row, int column);

    /**
     * The cell as a barcode: numbers keep all their digits, without exponent or ".0".
     */
    default String getBarcodeText(int row, int column) {
        return ExcelImportTask.normalizeNumber(getCellText(row, column));
    }
}
