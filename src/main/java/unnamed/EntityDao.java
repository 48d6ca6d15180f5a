/*
 * Room insert adapter serving many entity types, one table per instance, picked by the kind byte.
 * createQuery supplies the INSERT OR REPLACE statement for that kind, and bind hands each entity
 * to bindRow, which casts it to the kind's class and binds its fields by 1-based position in that
 * statement's column order. The two switches must stay in step: a column added to a statement
 * needs a bind at the same index, and bindRow's returned count equals that statement's
 * placeholders. An unlisted kind throws IllegalStateException from either method, and an entity of
 * the wrong class for its kind throws ClassCastException.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Inserts the rows of one table of the app database, replacing a row with the same key. kind
 * picks the table: 0 products, 4 product_batches, 5 product_batch_round_snapshots, 6
 * product_batch_round_records, 13 teams, 14 team_members, 15 totp_accounts; in the check database 1
 * products, 3 product_batches, 9 retail_orders, 10 retail_order_items and 11 retail_order_payments.
 */
public final class EntityDao extends EntityInsertAdapter<Object> {
    /**
     * Set once at construction; it selects both the SQL and the binding branch, so one instance
     * writes to exactly one table.
     */
    public final byte kind;

    public EntityDao(byte kind) {
        this.kind = kind;
    }

    /**
     * Stores a null string as SQL NULL instead of passing it to bindText; every nullable text
     * column goes through here.
     */
    public static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    /**
     * Binds the epoch milliseconds DateConverter yields, or NULL when the converter returns null.
     */
    public static void bindDate(SQLiteStatement statement, int index, java.util.Date value) {
        Long millis = DateConverter.toMillis(value);
        if (millis == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, millis);
        }
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            // The leading id placeholder is wrapped in nullif(?, 0): an id of 0 is written as
            // NULL, which for an integer primary key makes SQLite assign a new rowid, while a
            // nonzero id replaces the row with that key.
            case 0:
                return "INSERT OR REPLACE INTO `products` (`id`,`barcode`,`product_name`,`shelf_life_days`,`returnable`,`category`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `products` (`id`,`barcode`,`product_name`,`specification`,`price`) VALUES (nullif(?, 0),?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `product_batches` (`id`,`barcode`,`product_name`,`specification`,`quantity`,`area`,`saveTime`,`catalog_missing`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `product_batches` (`id`,`barcode`,`product_name`,`manufacture_date`,`shelf_life`,`shelf_life_unit`,`expiration_date`,`returnable`,`quantity`,`area`,`category`,`save_time`,`note`,`is_checked`,`team_id`,`uploader_role`,`uploader_name`,`version`,`last_modified`,`object_id`,`is_deleted`,`deleted_by`,`deleted_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `product_batch_round_snapshots` (`id`,`round_id`,`scope_type`,`team_id`,`label`,`created_at`,`record_count`,`source`,`cloud_snapshot_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `product_batch_round_records` (`id`,`round_id`,`source_local_id`,`barcode`,`product_name`,`manufacture_date`,`shelf_life`,`shelf_life_unit`,`expiration_date`,`returnable`,`quantity`,`area`,`category`,`save_time`,`note`,`is_checked`,`team_id`,`uploader_role`,`uploader_name`,`version`,`last_modified_ms`,`object_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `retail_orders` (`id`,`order_no`,`payment_method`,`note`,`item_count`,`total_quantity`,`total_amount`,`created_at`,`status`,`status_reason`,`status_updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `retail_order_items` (`id`,`order_id`,`order_no`,`barcode`,`product_name`,`specification`,`quantity`,`unit_price`,`line_amount`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `retail_order_payments` (`id`,`order_id`,`order_no`,`payment_method`,`amount`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
            // teams and team_members key on string ids bound as given, so there is no nullif and
            // the supplied id alone decides which row is replaced.
            case 13:
                return "INSERT OR REPLACE INTO `teams` (`teamId`,`name`,`inviteCode`,`password`,`adminPassword`,`createdAt`,`createdBy`) VALUES (?,?,?,?,?,?,?)";
            case 14:
                return "INSERT OR REPLACE INTO `team_members` (`userId`,`teamId`,`name`,`role`,`lastActive`,`online`) VALUES (?,?,?,?,?,?)";
            case 15:
                return "INSERT OR REPLACE INTO `totp_accounts` (`id`,`teamId`,`model`,`brand`,`activityId`,`activityName`,`resultText`,`macHash`,`timestamp`,`sequence`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            default:
                // Kinds 2, 7, 8 and 12 have no table here and throw, as does any other byte value.
                throw new IllegalStateException("No table for insert kind " + kind);
        }
    }

    /**
     * Room calls this for each entity before running the statement; the column count bindRow
     * returns is not needed here.
     */
    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        bindRow(kind, statement, entity);
    }

    /**
     * Binds the columns of one row in the order the insert and update statements list them, and
     * returns the number of columns bound.
     */
    public static int bindRow(byte kind, SQLiteStatement statement, Object entity) {
        switch (kind) {
            // Example for kind 0: a new product with id 0 binds 0 at index 1, which nullif turns
            // into NULL, then five more columns, returning 6.
            case 0: {
                Product product = (Product) entity;
                statement.bindLong(1, product.id);
                bindText(statement, 2, product.barcode);
                bindText(statement, 3, product.productName);
                statement.bindLong(4, product.shelfLifeDays);
                bindText(statement, 5, product.returnable);
                bindText(statement, 6, product.category);
                return 6;
            }
            // Kind 1 is the check database's products table: five columns, with price bound as
            // text rather than as a number.
            case 1: {
                ProductInfo product = (ProductInfo) entity;
                statement.bindLong(1, product.id);
                bindText(statement, 2, product.code);
                bindText(statement, 3, product.name);
                bindText(statement, 4, product.spec);
                bindText(statement, 5, product.price);
                return 5;
            }
            // Booleans are stored as 1 or 0: index 8 here, 14 and 21 in kind 4, 16 in kind 6 and 6
            // in kind 14.
            case 3: {
                BatchSummary batch = (BatchSummary) entity;
                statement.bindLong(1, batch.id);
                bindText(statement, 2, batch.barcode);
                bindText(statement, 3, batch.productName);
                bindText(statement, 4, batch.specification);
                statement.bindLong(5, batch.quantity);
                bindText(statement, 6, batch.area);
                bindText(statement, 7, batch.saveTime);
                statement.bindLong(8, batch.catalogMissing ? 1 : 0);
                return 8;
            }
            // Kind 4 reads through getters; its two date columns, last_modified at 19 and
            // deleted_at at 23, go through bindDate, so a null date becomes NULL rather than a
            // number.
            case 4: {
                InventoryItem item = (InventoryItem) entity;
                statement.bindLong(1, item.getId());
                bindText(statement, 2, item.getBarcode());
                bindText(statement, 3, item.getProductName());
                bindText(statement, 4, item.getManufactureDate());
                statement.bindLong(5, item.getShelfLife());
                bindText(statement, 6, item.getShelfLifeUnit());
                bindText(statement, 7, item.getExpirationDate());
                bindText(statement, 8, item.getReturnable());
                statement.bindLong(9, item.getQuantity());
                bindText(statement, 10, item.getArea());
                bindText(statement, 11, item.getCategory());
                bindText(statement, 12, item.getSaveTime());
                bindText(statement, 13, item.getNote());
                statement.bindLong(14, item.isChecked() ? 1 : 0);
                bindText(statement, 15, item.getTeamId());
                bindText(statement, 16, item.getUploaderRole());
                bindText(statement, 17, item.getUploaderName());
                statement.bindLong(18, item.getVersion());
                bindDate(statement, 19, item.getLastModified());
                bindText(statement, 20, item.getObjectId());
                statement.bindLong(21, item.isDeleted() ? 1 : 0);
                bindText(statement, 22, item.getDeletedBy());
                bindDate(statement, 23, item.getDeletedAt());
                return 23;
            }
            // Snapshot columns map to SyncRecord fields by position: code to round_id, name to
            // scope_type, extra to team_id, note to label, startTime to created_at, count to
            // record_count, detail to source and title to cloud_snapshot_id.
            case 5: {
                SyncRecord round = (SyncRecord) entity;
                statement.bindLong(1, round.id);
                bindText(statement, 2, round.code);
                bindText(statement, 3, round.name);
                bindText(statement, 4, round.extra);
                bindText(statement, 5, round.note);
                statement.bindLong(6, round.startTime);
                statement.bindLong(7, round.count);
                bindText(statement, 8, round.detail);
                bindText(statement, 9, round.title);
                return 9;
            }
            // Unlike kind 4, this row keeps its modification time as a plain long at 21 and has no
            // deletion columns, so it returns 22.
            case 6: {
                ProductData data = (ProductData) entity;
                statement.bindLong(1, data.id);
                bindText(statement, 2, data.roundId);
                statement.bindLong(3, data.sourceLocalId);
                bindText(statement, 4, data.barcode);
                bindText(statement, 5, data.productName);
                bindText(statement, 6, data.manufactureDate);
                statement.bindLong(7, data.shelfLife);
                bindText(statement, 8, data.shelfLifeUnit);
                bindText(statement, 9, data.expirationDate);
                bindText(statement, 10, data.returnable);
                statement.bindLong(11, data.quantity);
                bindText(statement, 12, data.area);
                bindText(statement, 13, data.category);
                bindText(statement, 14, data.saveTime);
                bindText(statement, 15, data.note);
                statement.bindLong(16, data.isChecked ? 1 : 0);
                bindText(statement, 17, data.teamId);
                bindText(statement, 18, data.uploaderRole);
                bindText(statement, 19, data.uploaderName);
                statement.bindLong(20, data.version);
                statement.bindLong(21, data.lastModifiedMs);
                bindText(statement, 22, data.objectId);
                return 22;
            }
            // Money amounts are bound as doubles (total_amount here, unit_price and line_amount in
            // kind 10, amount in kind 11); the other numbers go in as longs.
            case 9: {
                ContactEntity order = (ContactEntity) entity;
                statement.bindLong(1, order.id);
                bindText(statement, 2, order.orderNo);
                bindText(statement, 3, order.paymentMethod);
                bindText(statement, 4, order.note);
                statement.bindLong(5, order.itemCount);
                statement.bindLong(6, order.totalQuantity);
                statement.bindDouble(7, order.totalAmount);
                bindText(statement, 8, order.createdAt);
                bindText(statement, 9, order.status);
                bindText(statement, 10, order.statusReason);
                bindText(statement, 11, order.statusUpdatedAt);
                return 11;
            }
            case 10: {
                RetailOrderItem item = (RetailOrderItem) entity;
                statement.bindLong(1, item.id);
                statement.bindLong(2, item.orderId);
                bindText(statement, 3, item.orderNo);
                bindText(statement, 4, item.barcode);
                bindText(statement, 5, item.productName);
                bindText(statement, 6, item.specification);
                statement.bindLong(7, item.quantity);
                statement.bindDouble(8, item.unitPrice);
                statement.bindDouble(9, item.lineAmount);
                bindText(statement, 10, item.createdAt);
                return 10;
            }
            case 11: {
                RetailOrderPayment payment = (RetailOrderPayment) entity;
                statement.bindLong(1, payment.id);
                statement.bindLong(2, payment.orderId);
                bindText(statement, 3, payment.orderNo);
                bindText(statement, 4, payment.paymentMethod);
                statement.bindDouble(5, payment.amount);
                bindText(statement, 6, payment.createdAt);
                return 6;
            }
            // Binding starts at index 1 with the string teamId because this query has no nullif id
            // column; createdAt is a long.
            case 13: {
                Team team = (Team) entity;
                bindText(statement, 1, team.getTeamId());
                bindText(statement, 2, team.getName());
                bindText(statement, 3, team.getInviteCode());
                bindText(statement, 4, team.getPassword());
                bindText(statement, 5, team.getAdminPassword());
                statement.bindLong(6, team.getCreatedAt());
                bindText(statement, 7, team.getCreatedBy());
                return 7;
            }
            case 14: {
                TeamMember member = (TeamMember) entity;
                bindText(statement, 1, member.getUserId());
                bindText(statement, 2, member.getTeamId());
                bindText(statement, 3, member.getName());
                bindText(statement, 4, member.getRole());
                statement.bindLong(5, member.getLastActive());
                statement.bindLong(6, member.isOnline() ? 1 : 0);
                return 6;
            }
            // Columns 6, 7, 9 and 10 are bound as longs and the rest as nullable text.
            case 15: {
                ActivityEntity account = (ActivityEntity) entity;
                statement.bindLong(1, account.id);
                bindText(statement, 2, account.teamId);
                bindText(statement, 3, account.model);
                bindText(statement, 4, account.brand);
                bindText(statement, 5, account.activityId);
                statement.bindLong(6, account.activityName);
                statement.bindLong(7, account.resultText);
                bindText(statement, 8, account.macHash);
                statement.bindLong(9, account.timestamp);
                statement.bindLong(10, account.sequence);
                return 10;
            }
            // Mirrors createQuery's default, so an unsupported kind fails at binding as well as at
            // query creation.
            default:
                throw new IllegalStateException("No table for insert kind " + kind);
        }
    }

    /**
     * execute and save both delegate to the inherited insert, which prepares the statement from
     * createQuery, binds it through bind and runs it on the given connection.
     */
    public void execute(SQLiteConnection connection, Object entity) {
        insert(connection, entity);
    }

    public void save(SQLiteConnection connection, Object entity) {
        insert(connection, entity);
    }
}
