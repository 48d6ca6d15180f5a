/*
 * Prepares one SELECT over products on the connection it is given, resolves each needed column
 * index by name once, and then steps through the rows. It builds one Product per row into the list
 * it returns. The statement is closed in finally, whether the read succeeds or throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * A read of the products table on the connection it is given (kind 3: every product).
 */
public final class ProductQueryBlock implements ConnectionFunction {
    public final byte kind;

    public ProductQueryBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM products");
        try {
            ArrayList<Product> result = new ArrayList<>();
            // Indexes are looked up by column name rather than position, so the table's column
            // order does not matter; a missing column throws before any row is read.
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int barcode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode");
            int productName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_name");
            int shelfLifeDays = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life_days");
            int returnable = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "returnable");
            int category = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
            // step returns false after the last row, so an empty table yields an empty list, not
            // null.
            while (statement.step()) {
                // The text columns keep SQL NULL as a Java null, while the shelf life is read as a
                // long and cast to int.
                Product product = new Product(
                        statement.isNull(barcode) ? null : statement.getText(barcode),
                        (int) statement.getLong(shelfLifeDays),
                        statement.isNull(productName) ? null : statement.getText(productName),
                        statement.isNull(returnable) ? null : statement.getText(returnable),
                        statement.isNull(category) ? null : statement.getText(category));
                // The id is not a constructor argument, so it is set after construction; the cast
                // to int keeps only the low 32 bits of the row id.
                product.id = (int) statement.getLong(id);
                result.add(product);
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
