/*
 * Reads one table out of a flat binary buffer owned by a TableSource and exposes an int vector
 * from it. getTableView finds the table numbered tableOffset inside a vector held by the source's
 * entries and points a per-thread holder at it. getGlyphId and toString then read fields through
 * that holder by relative offsets.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CmapTable {
    /**
     * Shared by every instance on the same thread. Each getTableView call repositions the same
     * holder, so a view from an earlier call must not be kept across another call.
     */
    public static final ThreadLocal localHolders = new ThreadLocal();
    public volatile int cachedValue = 0;
    public final TableSource table;
    public final int tableOffset;

    public CmapTable(TableSource tableSource, int tableOffset) {
        this.table = tableSource;
        this.tableOffset = tableOffset;
    }

    /**
     * Returns the index-th int of the vector in field slot 16, or 0 when that field is absent.
     * Example: the table is at 100, the field offset is 8 and the int stored at 108 is 20, so the
     * length sits at 128 and index 2 is read at 128 + 4 + 8 = 140. The index is not checked
     * against the length.
     */
    public final int getGlyphId(int index) {
        MapIterator tableView = getTableView();
        int fieldOffset = tableView.readShort(16);
        if (fieldOffset != 0) {
            ByteBuffer byteBuffer = (ByteBuffer) tableView.data;
            int base = tableView.index;
            int vectorRef = fieldOffset + base;
            return byteBuffer.getInt(byteBuffer.getInt(vectorRef) + 4 + vectorRef + (index * 4));
        }
        return 0;
    }

    public final TableViewHolder getTableView() {
        ThreadLocal threadLocal = localHolders;
        TableViewHolder tableViewHolder = (TableViewHolder) threadLocal.get();
        if (tableViewHolder == null) {
            tableViewHolder = new TableViewHolder();
            threadLocal.set(tableViewHolder);
        }
        EmptyPlaceholder emptyPlaceholder = (EmptyPlaceholder) this.table.entries;
        int fieldOffset = emptyPlaceholder.readShort(6);
        if (fieldOffset != 0) {
            ByteBuffer byteBuffer = (ByteBuffer) emptyPlaceholder.data;
            int base = emptyPlaceholder.index;
            int vectorRef = base + fieldOffset;
            // Picks element tableOffset of the vector in slot 6. Each element is an int offset
            // relative to its own position, and the next line adds it to find the table.
            int elementRef = byteBuffer.getInt(vectorRef) + 4 + vectorRef + (this.tableOffset * 4);
            int tablePos = ((ByteBuffer) emptyPlaceholder.data).getInt(elementRef) + elementRef;
            ByteBuffer data = (ByteBuffer) emptyPlaceholder.data;
            tableViewHolder.data = data;
            if (data != null) {
                tableViewHolder.index = tablePos;
                // The int at the table's start is subtracted from its position to find its field
                // layout, whose first short is kept as expectedModCount.
                int vtablePos = tablePos - data.getInt(tablePos);
                tableViewHolder.lastReturned = vtablePos;
                tableViewHolder.expectedModCount = ((ByteBuffer) tableViewHolder.data).getShort(vtablePos);
            } else {
                tableViewHolder.index = 0;
                tableViewHolder.lastReturned = 0;
                tableViewHolder.expectedModCount = 0;
            }
        }
        return tableViewHolder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("");
        MapIterator tableView = getTableView();
        int idOffset = tableView.readShort(4);
        int count = 0;
        sb.append(Integer.toHexString(idOffset != 0 ? ((ByteBuffer) tableView.data).getInt(idOffset + tableView.index) : 0));
        sb.append(", codepoints:");
        MapIterator codepointsView = getTableView();
        int codepointsOffset = codepointsView.readShort(16);
        if (codepointsOffset != 0) {
            int vectorRef = codepointsOffset + codepointsView.index;
            // The int at a vector's start is its element count, so the loop below visits each int
            // once through getGlyphId.
            count = ((ByteBuffer) codepointsView.data).getInt(vectorRef + ((ByteBuffer) codepointsView.data).getInt(vectorRef));
        }
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toHexString(getGlyphId(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
