/*
 * Runs one aggregate query over product_batches, filtered by the is_deleted flag, and packs its
 * ten result columns into a ProductSnapshot. The snapshot holds the row count, the checked count,
 * and maxima and sums over id, last_modified, version, quantity and deleted_at.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ProductBatchStatsQuery implements ConnectionFunction {
    public final boolean deleted;

    public ProductBatchStatsQuery(int i) {
        // Any non-zero argument selects rows flagged deleted (is_deleted = 1); zero selects rows
        // that are not deleted.
        this.deleted = i != 0;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // The inner IFNULLs count NULL columns as 0, and the outer ones turn the NULL aggregates
        // of an empty match into 0. So with no matching rows every column reads 0.
        String sql = "SELECT COUNT(*) AS totalCount, IFNULL(MAX(id), 0) AS maxId, IFNULL(SUM(id), 0) AS idSum, IFNULL(MAX(IFNULL(last_modified, 0)), 0) AS maxLastModified, IFNULL(SUM(IFNULL(last_modified, 0)), 0) AS lastModifiedSum, IFNULL(SUM(IFNULL(version, 0)), 0) AS versionSum, IFNULL(SUM(quantity), 0) AS quantitySum, IFNULL(SUM(CASE WHEN is_checked = 1 THEN 1 ELSE 0 END), 0) AS checkedCount, IFNULL(MAX(IFNULL(deleted_at, 0)), 0) AS maxDeletedAt, IFNULL(SUM(IFNULL(deleted_at, 0)), 0) AS deletedAtSum FROM product_batches WHERE is_deleted = ?";

        SQLiteStatement prepare = connection.prepare(sql);
        try {
            prepare.bindLong(1, this.deleted ? 1L : 0L);
            // An aggregate with no GROUP BY yields one row, so the null return happens only if
            // step finds no row at all.
            if (prepare.step()) {
                ProductSnapshot productSnapshot = new ProductSnapshot();
                // Columns are read by position in SELECT order; only the count is narrowed to int.
                productSnapshot.totalCount = (int) prepare.getLong(0);
                productSnapshot.maxId = prepare.getLong(1);
                productSnapshot.idSum = prepare.getLong(2);
                productSnapshot.maxLastModified = prepare.getLong(3);
                productSnapshot.lastModifiedSum = prepare.getLong(4);
                productSnapshot.versionSum = prepare.getLong(5);
                productSnapshot.quantitySum = prepare.getLong(6);
                productSnapshot.checkedCount = prepare.getLong(7);
                productSnapshot.maxDeletedAt = prepare.getLong(8);
                productSnapshot.deletedAtSum = prepare.getLong(9);
                return productSnapshot;
            }
            return null;
        } finally {
            // Closes the statement on every exit: when a snapshot is returned, when null is
            // returned, or when binding or reading throws.
            prepare.close();
        }
    }
}
