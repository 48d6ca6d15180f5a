/*
 * A Room-style query function that loads the newest retail orders from an open SQLite connection
 * into ContactEntity objects, up to the stored limit. invoke prepares the statement and binds the
 * limit. It resolves each column index once by name, then steps through the rows and maps each
 * into an entity. The statement is closed in finally whether mapping succeeds or throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final
class RetailOrderQuery implements ConnectionFunction {
    public final byte limit;

    public RetailOrderQuery(int i11) {
        // The int is narrowed to a byte, so small values such as 50 are kept as given.
        limit = (byte) i11;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        SQLiteStatement statementPrepare = sQLiteConnection.prepare("SELECT * FROM retail_orders ORDER BY created_at DESC LIMIT ?");
        ArrayList arrayList;
        try {
            // Parameter index 1 is the single ? in the LIMIT clause.
            statementPrepare.bindLong(1, limit);
            // The column indexes are resolved once, before stepping, so each row reuses them.
            int iA = SQLiteStatementUtil.getColumnIndex(statementPrepare, "");
            int iA2 = SQLiteStatementUtil.getColumnIndex(statementPrepare, "order_no");
            int iA3 = SQLiteStatementUtil.getColumnIndex(statementPrepare, "payment_method");
            int iA4 = SQLiteStatementUtil.getColumnIndex(statementPrepare, "note");
            int iA5 = SQLiteStatementUtil.getColumnIndex(statementPrepare, "item_count");
            int iA6 = SQLiteStatementUtil.getColumnIndex(statementPrepare, "total_quantity");
            int iA7 = SQLiteStatementUtil.getColumnIndex(statementPrepare, "total_amount");
            int iA8 = SQLiteStatementUtil.getColumnIndex(statementPrepare, "created_at");
            int iA9 = SQLiteStatementUtil.getColumnIndex(statementPrepare, "status");
            int iA10 = SQLiteStatementUtil.getColumnIndex(statementPrepare, "status_reason");
            int iA11 = SQLiteStatementUtil.getColumnIndex(statementPrepare, "status_updated_at");
            arrayList = new ArrayList();
            while (statementPrepare.step()) {
                ContactEntity contactEntity = new ContactEntity();
                contactEntity.id = statementPrepare.getLong(iA);
                // Nullable text columns become null when the value is SQL NULL.
                contactEntity.orderNo = statementPrepare.isNull(iA2) ? null : statementPrepare.getText(iA2);
                contactEntity.paymentMethod = statementPrepare.isNull(iA3) ? null : statementPrepare.getText(iA3);
                String text2 = statementPrepare.isNull(iA4) ? null : statementPrepare.getText(iA4);
                // note falls back to an empty string, unlike order_no or payment_method, which
                // stay null.
                if (text2 == null) {
                    text2 = "";
                }
                contactEntity.note = text2;
                // The counts are narrowed to int and clamped at zero, so a stored -3 becomes 0.
                contactEntity.itemCount = Math.max(0, (int) statementPrepare.getLong(iA5));
                contactEntity.totalQuantity = Math.max(0, (int) statementPrepare.getLong(iA6));
                // Negative amounts are clamped to 0.0.
                contactEntity.totalAmount = Math.max(0.0d, statementPrepare.getDouble(iA7));
                contactEntity.createdAt = statementPrepare.isNull(iA8) ? null : statementPrepare.getText(iA8);
                contactEntity.status = statementPrepare.isNull(iA9) ? null : statementPrepare.getText(iA9);
                String text3 = statementPrepare.isNull(iA10) ? null : statementPrepare.getText(iA10);
                // status_reason also falls back to an empty string instead of null.
                if (text3 == null) {
                    text3 = "";
                }
                contactEntity.statusReason = text3;
                contactEntity.statusUpdatedAt = statementPrepare.isNull(iA11) ? null : statementPrepare.getText(iA11);
                arrayList.add(contactEntity);
            }
        } finally {
            statementPrepare.close();
        }
        // A query with no rows gives an empty list rather than null.
        return arrayList;
    }
}
