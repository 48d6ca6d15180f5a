/*
 * Loads every product row as a list of Product objects, ordered by id, on the connection it is
 * given. Column positions are looked up by name once, and then each row is copied field by field.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/** Reads the app's product catalogue (kind 3): every row of products, in id order. */
public final class DaoQuery implements ConnectionFunction {
    public final byte kind;

    public DaoQuery(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM products ORDER BY id");
        try {
            // Each lookup throws if the result lacks that column, so a schema mismatch fails here
            // before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int barcodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_name");
            int shelfLifeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shelf_life_days");
            int returnableIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "returnable");
            int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
            ArrayList products = new ArrayList();
            while (statement.step()) {
                Product product = new Product();
                // Integer columns are read as long and narrowed to int.
                product.id = (int) statement.getLong(idIndex);
                // Text columns are checked for SQL NULL first, so a missing value becomes a Java
                // null instead of text.
                product.barcode = statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex);
                product.productName = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                product.shelfLifeDays = (int) statement.getLong(shelfLifeIndex);
                product.returnable = statement.isNull(returnableIndex) ? null : statement.getText(returnableIndex);
                product.category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                products.add(product);
            }
            return products;
        } finally {
            // Runs whether reading succeeds or throws, releasing the prepared statement.
            statement.close();
        }
    }
}
