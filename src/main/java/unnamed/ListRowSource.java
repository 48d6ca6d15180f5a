/*
 * Presents parsed xlsx rows, each a map from column letters to cell text, as a SheetReader
 * addressed by zero-based row and column numbers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Rows read by the fast xlsx parser: one map a row, from column letters ("A", "B", ... "AA") to
 * the cell's text.
 */
public final class ListRowSource implements SheetReader {
    public final ExcelImportTask task;
    public final List<Map<String, String>> rows;

    public ListRowSource(ExcelImportTask task, List<Map<String, String>> rows) {
        this.task = task;
        this.rows = rows;
    }

    public static String columnName(int column) {
        StringBuilder name = new StringBuilder();
        // Bijective base 26: column 0 gives A and 25 gives Z. For 26, n is 27, which gives A, then
        // n becomes 1 and gives A again, so the name is AA.
        for (int n = column + 1; n > 0; n = (n - 1) / 26) {
            name.insert(0, (char) ('A' + (n - 1) % 26));
        }
        return name.toString();
    }

    @Override
    public int getPhysicalNumberOfRows() {
        return this.rows.size();
    }

    @Override
    public int getLastRowNum() {
        // An empty sheet gives -1.
        return this.rows.size() - 1;
    }

    /**
     * Columns up to the last one the header row fills.
     */
    @Override
    public int getColumnCount() {
        int count = 0;
        if (!this.rows.isEmpty()) {
            for (String name : this.rows.get(0).keySet()) {
                int column = 0;
                for (int i = 0; i < name.length(); i++) {
                    // Reverses columnName but counts from 1: AA gives 1 times 26 plus 1, which is
                    // 27, and header keys A and C give a count of 3.
                    column = column * 26 + (name.charAt(i) - 'A' + 1);
                }
                count = Math.max(count, column);
            }
        }
        return count;
    }

    @Override
    public String getCellText(int row, int column) {
        // Rows outside the list, negative columns and cells with no entry in the row's map all
        // read as an empty string.
        if (row < 0 || row >= this.rows.size() || column < 0) {
            return "";
        }
        String text = this.rows.get(row).get(columnName(column));
        return text == null ? "" : text;
    }
}
