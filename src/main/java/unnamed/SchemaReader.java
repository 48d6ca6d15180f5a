package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class SchemaReader {
    public static final List readForeignKeyRows(SQLiteStatement statement) {
        int idIndex = CursorUtils.getColumnIndex(statement, "");
        int seqIndex = CursorUtils.getColumnIndex(statement, "seq");
        int fromIndex = CursorUtils.getColumnIndex(statement, "from");
        int referenceIndex = CursorUtils.getColumnIndex(statement, "");
        ArrayListBuilder builder = ListUtils.newBuilder();
        while (statement.step()) {
            builder.add(new ForeignKeyInfo((int) statement.getLong(idIndex), (int) statement.getLong(seqIndex), statement.getText(fromIndex), statement.getText(referenceIndex)));
        }
        return CollectionUtils2.immutableCopy(ListUtils.build(builder));
    }

    public static final IndexInfo readIndex(SQLiteConnection connection, String name, boolean unique) {
        SQLiteStatement statement = connection.prepare("PRAGMA index_xinfo(`" + name + "`)");
        IndexInfo indexInfo = null;
        try {
            int seqnoIndex = CursorUtils.getColumnIndex(statement, "seqno");
            int columnIdIndex = CursorUtils.getColumnIndex(statement, "");
            int nameIndex = CursorUtils.getColumnIndex(statement, "name");
            int descIndex = CursorUtils.getColumnIndex(statement, "desc");
            if (seqnoIndex != -1 && columnIdIndex != -1 && nameIndex != -1 && descIndex != -1) {
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                while (statement.step()) {
                    // rows with a negative column id are skipped
                    if (((int) statement.getLong(columnIdIndex)) >= 0) {
                        int i = (int) statement.getLong(seqnoIndex);
                        String columnName = statement.getText(nameIndex);
                        String order = statement.getLong(descIndex) > 0 ? "DESC" : "";
                        linkedHashMap.put(Integer.valueOf(i), columnName);
                        linkedHashMap2.put(Integer.valueOf(i), order);
                    }
                }
                Iterable sortedNames = (Iterable) CollectionUtils2.sortedBy(linkedHashMap.entrySet(), new EntryKeyOrder((byte) 14));
                ArrayList collection = new ArrayList(IterableUtils.collectionSizeOrDefault(sortedNames, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedNames) {
                    collection.add((String) entry.getValue());
                }
                List columns = CollectionUtils2.unmodifiableCopy(collection);
                Iterable sortedOrders = (Iterable) CollectionUtils2.sortedBy(linkedHashMap2.entrySet(), new EntryKeyOrder((byte) 15));
                ArrayList collection2 = new ArrayList(IterableUtils.collectionSizeOrDefault(sortedOrders, 10));
                for (Map.Entry entry2 : (Iterable<Map.Entry>) sortedOrders) {
                    collection2.add((String) entry2.getValue());
                }
                indexInfo = new IndexInfo(name, unique, columns, CollectionUtils2.unmodifiableCopy(collection2));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                SqlCloser.closeFinally(statement, th2);
                throw th2;
            }
        }
        SqlCloser.closeFinally(statement, null);
        return indexInfo;
    }
}
