/*
 * Builds and runs a one-row delete or update: Room's handle asks createQuery for this kind's SQL,
 * calls bind to fill its placeholders from the entity, then runs the statement on the given
 * connection. Deletes bind only the key. Updates bind every column and then the key again for the
 * WHERE clause, so the key column itself can be rewritten.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Deletes or updates one row of a table of the app database by its key. kind picks the table
 * and the statement: 1 and 3 delete and update product_batches, 6 and 7 teams, 8 and 9
 * team_members; in the check database 0 and 2 delete and update product_batches, 4 updates
 * products.
 */
public final class ItemDao extends EntityDeleteOrUpdateAdapter<Object> {
    /**
     * Set once in the constructor, so an instance always runs one statement; bind casts the entity
     * to this kind's type, so an entity of another class fails with a ClassCastException.
     */
    public final byte kind;

    public ItemDao(byte kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `product_batches` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `product_batches` WHERE `id` = ?";
            case 2:
                // OR ABORT makes a constraint conflict, such as a new id that is already taken,
                // abort this statement.
                return "UPDATE OR ABORT `product_batches` SET `id` = ?,`barcode` = ?,`product_name` = ?,`specification` = ?,`quantity` = ?,`area` = ?,`saveTime` = ?,`catalog_missing` = ? WHERE `id` = ?";
            case 3:
                return "UPDATE OR ABORT `product_batches` SET `id` = ?,`barcode` = ?,`product_name` = ?,`manufacture_date` = ?,`shelf_life` = ?,`shelf_life_unit` = ?,`expiration_date` = ?,`returnable` = ?,`quantity` = ?,`area` = ?,`category` = ?,`save_time` = ?,`note` = ?,`is_checked` = ?,`team_id` = ?,`uploader_role` = ?,`uploader_name` = ?,`version` = ?,`last_modified` = ?,`object_id` = ?,`is_deleted` = ?,`deleted_by` = ?,`deleted_at` = ? WHERE `id` = ?";
            case 4:
                return "UPDATE OR ABORT `products` SET `id` = ?,`barcode` = ?,`product_name` = ?,`specification` = ?,`price` = ? WHERE `id` = ?";
            case 6:
                return "DELETE FROM `teams` WHERE `teamId` = ?";
            case 7:
                return "UPDATE OR ABORT `teams` SET `teamId` = ?,`name` = ?,`inviteCode` = ?,`password` = ?,`adminPassword` = ?,`createdAt` = ?,`createdBy` = ? WHERE `teamId` = ?";
            case 8:
                return "DELETE FROM `team_members` WHERE `userId` = ?";
            case 9:
                return "UPDATE OR ABORT `team_members` SET `userId` = ?,`teamId` = ?,`name` = ?,`role` = ?,`lastActive` = ?,`online` = ? WHERE `userId` = ?";
            default:
                // Kind 5 and every value not listed have no statement.
                throw new IllegalStateException("No table for delete or update kind " + kind);
        }
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                statement.bindLong(1, ((BatchSummary) entity).id);
                break;
            case 1:
                statement.bindLong(1, ((InventoryItem) entity).getId());
                break;
            case 2:
                // The key is bound right after the position bindRow returns, which has to be the
                // WHERE placeholder: here 9, after eight SET columns.
                statement.bindLong(EntityDao.bindRow((byte) 3, statement, entity) + 1, ((BatchSummary) entity).id);
                break;
            case 3:
                statement.bindLong(EntityDao.bindRow((byte) 4, statement, entity) + 1, ((InventoryItem) entity).getId());
                break;
            case 4: {
                ProductInfo product = (ProductInfo) entity;
                // Products are bound without bindRow: id at 1 and again at 6 for WHERE `id` = ?,
                // and price is bound as text.
                statement.bindLong(1, product.id);
                EntityDao.bindText(statement, 2, product.code);
                EntityDao.bindText(statement, 3, product.name);
                EntityDao.bindText(statement, 4, product.spec);
                EntityDao.bindText(statement, 5, product.price);
                statement.bindLong(6, product.id);
                break;
            }
            case 6:
                EntityDao.bindText(statement, 1, ((Team) entity).getTeamId());
                break;
            case 7:
                // Same scheme for teams: seven SET columns, so teamId goes to placeholder 8.
                EntityDao.bindText(statement, EntityDao.bindRow((byte) 13, statement, entity) + 1, ((Team) entity).getTeamId());
                break;
            case 8:
                EntityDao.bindText(statement, 1, ((TeamMember) entity).getUserId());
                break;
            // Kind 9 arrives here and binds userId at placeholder 7, after the six SET columns.
            default:
                EntityDao.bindText(statement, EntityDao.bindRow((byte) 14, statement, entity) + 1, ((TeamMember) entity).getUserId());
                break;
        }
    }

    /**
     * Both methods return handle's count of changed rows; insert runs the same delete or update.
     */
    public int execute(SQLiteConnection connection, Object entity) {
        return handle(connection, entity);
    }

    public int insert(SQLiteConnection connection, Object entity) {
        return handle(connection, entity);
    }
}
