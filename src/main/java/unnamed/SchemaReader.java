package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class SchemaReader {
    /**
     * Steps the caller's statement to its end but does not close it, so the caller keeps
     * ownership. A statement with no rows yields an empty unmodifiable list.
     */
    public static final List readForeignKeyRows(SQLiteStatement statement) {
        int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "");
        int seqIndex = SQLiteStatementUtil.getColumnIndex(statement, "seq");
        int fromIndex = SQLiteStatementUtil.getColumnIndex(statement, "from");
        int referenceIndex = SQLiteStatementUtil.getColumnIndex(statement, "");
        ArrayList rows = new ArrayList();
        while (statement.step()) {
            // The ids and sequence numbers are read as long and narrowed to int.
            rows.add(new ForeignKeyInfo((int) statement.getLong(idIndex), (int) statement.getLong(seqIndex), statement.getText(fromIndex), statement.getText(referenceIndex)));
        }
        return Collections.unmodifiableList(rows);
    }

    public static final TableInfo.Index readIndex(SQLiteConnection connection, String name, boolean unique) {
        SQLiteStatement statement = connection.prepare("PRAGMA index_xinfo(`" + name + "`)");
        TableInfo.Index indexInfo = null;
        try {
            int seqnoIndex = SQLiteStatementUtil.getColumnIndex(statement, "seqno");
            int columnIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "");
            int nameIndex = SQLiteStatementUtil.getColumnIndex(statement, "name");
            int descIndex = SQLiteStatementUtil.getColumnIndex(statement, "desc");
            // If any of the four expected columns is missing, the method returns null; the finally
            // block still closes the statement.
            if (seqnoIndex != -1 && columnIdIndex != -1 && nameIndex != -1 && descIndex != -1) {
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                while (statement.step()) {
                    // rows with a negative column id are skipped
                    if (((int) statement.getLong(columnIdIndex)) >= 0) {
                        // Both maps are keyed by seqno, so a repeated seqno overwrites the earlier
                        // name and order.
                        int i = (int) statement.getLong(seqnoIndex);
                        String columnName = statement.getText(nameIndex);
                        // Any positive desc value gives "DESC", and zero gives the other order
                        // string.
                        String order = statement.getLong(descIndex) > 0 ? "DESC" : "";
                        linkedHashMap.put(Integer.valueOf(i), columnName);
                        linkedHashMap2.put(Integer.valueOf(i), order);
                    }
                }
                // Columns and orders are listed by their position in the index.
                ArrayList<Map.Entry> sortedNames = new ArrayList(linkedHashMap.entrySet());
                // Sorting is needed because LinkedHashMap keeps arrival order. For example, rows
                // (1, "b") then (0, "a") become the column list ["a", "b"].
                sortedNames.sort((left, right) -> ((Integer) left.getKey()).compareTo((Integer) right.getKey()));
                ArrayList collection = new ArrayList(sortedNames.size());
                for (Map.Entry entry : sortedNames) {
                    collection.add((String) entry.getValue());
                }
                List columns = Collections.unmodifiableList(collection);
                ArrayList<Map.Entry> sortedOrders = new ArrayList(linkedHashMap2.entrySet());
                sortedOrders.sort((left, right) -> ((Integer) left.getKey()).compareTo((Integer) right.getKey()));
                ArrayList collection2 = new ArrayList(sortedOrders.size());
                for (Map.Entry entry2 : sortedOrders) {
                    collection2.add((String) entry2.getValue());
                }
                // Both maps share the same keys, so the column list and the order list have equal
                // length and line up index by index.
                indexInfo = new TableInfo.Index(name, unique, columns, Collections.unmodifiableList(collection2));
            }
        } finally {
            // Runs on success, on the null path and on exceptions alike.
            statement.close();
        }
        return indexInfo;
    }
}
