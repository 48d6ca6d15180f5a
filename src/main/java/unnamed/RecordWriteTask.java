package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Writes one product row on a database connection through the products DAO's insert adapter:
 * kind 0 a new product, kind 1 an existing product whose shelf life or category changed (the row
 * with its id is replaced).
 */
public final class RecordWriteTask implements Function1 {
    public final DialogActionHandler dao;
    public final Product product;
    public final byte kind;

    public RecordWriteTask(DialogActionHandler dao, Product product, byte kind) {
        this.dao = dao;
        this.product = product;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        dao.insertAdapter.insert((SQLiteConnection) connection, product);
        return null;
    }
}
