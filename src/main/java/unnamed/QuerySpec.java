package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

/**
 * A statement without parameters, chosen by kind, run on the connection passed to invoke: kind 2
 * empties the inventory snapshots, kind 4 the products.
 */
public final class QuerySpec implements ConnectionFunction {
    public final byte kind;

    public QuerySpec(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        String sql;
        switch (kind) {
            case 2:
                sql = "DELETE FROM inventory_snapshots";
                break;
            case 4:
                sql = "DELETE FROM products";
                break;
            default:
                return null;
        }
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
