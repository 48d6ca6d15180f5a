package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * A read on the batch table run on a database connection. Kind 5: the distinct areas of the
 * batches that are not deleted, in order.
 */
public final class DaoQueryBlock implements Function1 {
    public final byte kind;

    public DaoQueryBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT DISTINCT area FROM product_batches WHERE is_deleted = 0 ORDER BY area");
        try {
            ArrayList<String> areas = new ArrayList<>();
            while (statement.step()) {
                areas.add(statement.isNull(0) ? null : statement.getText(0));
            }
            return areas;
        } finally {
            statement.close();
        }
    }
}
