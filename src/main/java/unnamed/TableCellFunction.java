package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableRowImpl;

public final class TableCellFunction implements Function
{
    public final byte kind;
    public final CTTableRowImpl row;

    public TableCellFunction(CTTableRowImpl row, byte b)
    {
        this.kind = b;
        this.row = row;
    }

    // Kind 0 reads the cell at the index, any other kind inserts a new one there
    @Override
    public Object apply(Object o)
    {
        switch (kind) {
            case 0:
                return row.getTcArray((Integer) o);
        }
        return row.insertNewTc(((Integer) o));
    }
}
