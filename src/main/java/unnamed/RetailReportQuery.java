/*
 * Wraps a kind byte and two text arguments as a ConnectionFunction whose invoke prepares SQL on an
 * SQLiteConnection, binds the arguments, steps through the rows and maps them to result objects or
 * one number. Kinds 0 and 1 read round snapshots by scope and team. Kinds 2 to 10 report on retail
 * orders between two inclusive created_at bounds. Kind 11 and every other value look up a single
 * team member. Each branch closes its statement in a finally block whether it returns or throws.
 * The three final fields are the only state, so one instance can be invoked more than once.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * Runs one of several fixed queries, selected by {@code kind}, on the given connection.
 */
public final class RetailReportQuery implements ConnectionFunction {
    /**
     * Values 0 to 11 have their own case; any other byte value, negative ones included, falls
     * through to the default member lookup.
     */
    public final byte kind;
    /**
     * Bound first: the scope type for kinds 0 and 1, the lower created_at bound for kinds 2 to 10,
     * and the user id for the member lookups.
     */
    public final String firstArg;
    /**
     * Bound second: the team id for kinds 0 and 1, the upper created_at bound for kinds 2 to 10,
     * and the team id for the member lookups.
     */
    public final String secondArg;

    /**
     * Returns a List, an Integer, a Double, or a TeamMember or null, depending on kind, so callers
     * must cast to match the kind they built. conn must be an SQLiteConnection or the cast fails
     * before any statement is prepared.
     */
    @Override // unnamed.ConnectionFunction
    public final Object invoke(Object conn) {
        byte by = this.kind;
        // Result of the member lookups; stays null when no row matches.
        Object obj = null;
        // Result of the counting kinds 2 to 4; stays 0 if the statement yields no row.
        int i = 0;
        String str = this.secondArg;
        String str2 = this.firstArg;
        switch (by) {
            case 0:
                // IFNULL lets rows whose team_id is null match an empty team argument. A null
                // secondArg is bound as NULL, which never compares equal, so that call returns an
                // empty list.
                SQLiteStatement sQLiteStatementPrepare = ((SQLiteConnection) conn).prepare("SELECT * FROM product_batch_round_snapshots WHERE scope_type = ? AND IFNULL(team_id, '') = ? ORDER BY created_at DESC");
                try {
                    sQLiteStatementPrepare.bindText(1, str2);
                    if (str == null) {
                        sQLiteStatementPrepare.bindNull(2);
                    } else {
                        sQLiteStatementPrepare.bindText(2, str);
                    }
                    // Positions are looked up by name because SELECT * leaves column order to the
                    // table definition; each index is then reused for every row.
                    int columnIndex = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare, "id");
                    int columnIndex2 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare, "round_id");
                    int columnIndex3 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare, "scope_type");
                    int columnIndex4 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare, "team_id");
                    int columnIndex5 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare, "label");
                    int columnIndex6 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare, "created_at");
                    int columnIndex7 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare, "record_count");
                    int columnIndex8 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare, "source");
                    int columnIndex9 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare, "cloud_snapshot_id");
                    ArrayList arrayList = new ArrayList();
                    // Each step() advances one row and returns false once rows run out, so no
                    // matches give an empty list, never null.
                    while (sQLiteStatementPrepare.step()) {
                        SyncRecord syncRecord = new SyncRecord();
                        // Columns go to SyncRecord fields by this listing, not by matching names:
                        // round_id to code, scope_type to name, team_id to extra, label to note,
                        // created_at to startTime, record_count to count, source to detail and
                        // cloud_snapshot_id to title.
                        syncRecord.id = sQLiteStatementPrepare.getLong(columnIndex);
                        syncRecord.code = sQLiteStatementPrepare.isNull(columnIndex2) ? null : sQLiteStatementPrepare.getText(columnIndex2);
                        syncRecord.name = sQLiteStatementPrepare.isNull(columnIndex3) ? null : sQLiteStatementPrepare.getText(columnIndex3);
                        syncRecord.extra = sQLiteStatementPrepare.isNull(columnIndex4) ? null : sQLiteStatementPrepare.getText(columnIndex4);
                        syncRecord.note = sQLiteStatementPrepare.isNull(columnIndex5) ? null : sQLiteStatementPrepare.getText(columnIndex5);
                        syncRecord.startTime = sQLiteStatementPrepare.getLong(columnIndex6);
                        // record_count is read as a long and narrowed to int, so a value beyond
                        // the int range would wrap.
                        syncRecord.count = (int) sQLiteStatementPrepare.getLong(columnIndex7);
                        syncRecord.detail = sQLiteStatementPrepare.isNull(columnIndex8) ? null : sQLiteStatementPrepare.getText(columnIndex8);
                        syncRecord.title = sQLiteStatementPrepare.isNull(columnIndex9) ? null : sQLiteStatementPrepare.getText(columnIndex9);
                        arrayList.add(syncRecord);
                    }
                    return arrayList;
                } finally {
                    // Runs on return and on exceptions alike, so the prepared statement is always
                    // released.
                    sQLiteStatementPrepare.close();
                }
            case 1:
                // In SQLite, LIMIT -1 means no row limit, so everything after the skipped offset
                // is returned.
                SQLiteStatement sQLiteStatementPrepare2 = ((SQLiteConnection) conn).prepare("SELECT round_id FROM product_batch_round_snapshots WHERE scope_type = ? AND IFNULL(team_id, '') = ? ORDER BY created_at DESC LIMIT -1 OFFSET ?");
                try {
                    sQLiteStatementPrepare2.bindText(1, str2);
                    if (str == null) {
                        sQLiteStatementPrepare2.bindNull(2);
                    } else {
                        sQLiteStatementPrepare2.bindText(2, str);
                    }
                    // The offset is fixed at 10, so the 10 newest snapshots are skipped. With 13
                    // matches, the three oldest round ids come back, newest first; with 10 or
                    // fewer the list is empty.
                    sQLiteStatementPrepare2.bindLong(3, 10L);
                    ArrayList arrayList2 = new ArrayList();
                    while (sQLiteStatementPrepare2.step()) {
                        // round_id is the only selected column; a null value is kept as a null
                        // entry rather than dropped.
                        arrayList2.add(sQLiteStatementPrepare2.isNull(0) ? null : sQLiteStatementPrepare2.getText(0));
                    }
                    return arrayList2;
                } finally {
                    sQLiteStatementPrepare2.close();
                }
            case 2:
                // Both bounds are inclusive. A null bound makes its comparison NULL for every row,
                // so the count comes out 0.
                SQLiteStatement sQLiteStatementPrepare3 = ((SQLiteConnection) conn).prepare("SELECT COUNT(*) FROM retail_orders WHERE status = 'VOIDED' AND created_at >= ? AND created_at <= ?");
                try {
                    if (str2 == null) {
                        sQLiteStatementPrepare3.bindNull(1);
                    } else {
                        sQLiteStatementPrepare3.bindText(1, str2);
                    }
                    if (str == null) {
                        sQLiteStatementPrepare3.bindNull(2);
                    } else {
                        sQLiteStatementPrepare3.bindText(2, str);
                    }
                    // COUNT(*) without GROUP BY yields exactly one row, so the 0 default only
                    // covers a statement that produces nothing.
                    if (sQLiteStatementPrepare3.step()) {
                        // The long count is narrowed to int and boxed as an Integer for the Object
                        // return.
                        i = (int) sQLiteStatementPrepare3.getLong(0);
                    }
                    return Integer.valueOf(i);
                } finally {
                    sQLiteStatementPrepare3.close();
                }
            case 3:
                // Same counting pattern as kind 2, applied to orders whose status is REVERSED.
                SQLiteStatement sQLiteStatementPrepare4 = ((SQLiteConnection) conn).prepare("SELECT COUNT(*) FROM retail_orders WHERE status = 'REVERSED' AND created_at >= ? AND created_at <= ?");
                try {
                    if (str2 == null) {
                        sQLiteStatementPrepare4.bindNull(1);
                    } else {
                        sQLiteStatementPrepare4.bindText(1, str2);
                    }
                    if (str == null) {
                        sQLiteStatementPrepare4.bindNull(2);
                    } else {
                        sQLiteStatementPrepare4.bindText(2, str);
                    }
                    if (sQLiteStatementPrepare4.step()) {
                        i = (int) sQLiteStatementPrepare4.getLong(0);
                    }
                    return Integer.valueOf(i);
                } finally {
                    sQLiteStatementPrepare4.close();
                }
            case 4:
                // Same pattern for NORMAL orders. Kinds 5, 6, 8, 9 and 10 also restrict to NORMAL;
                // kind 7 does not filter by status.
                SQLiteStatement sQLiteStatementPrepare5 = ((SQLiteConnection) conn).prepare("SELECT COUNT(*) FROM retail_orders WHERE status = 'NORMAL' AND created_at >= ? AND created_at <= ?");
                try {
                    if (str2 == null) {
                        sQLiteStatementPrepare5.bindNull(1);
                    } else {
                        sQLiteStatementPrepare5.bindText(1, str2);
                    }
                    if (str == null) {
                        sQLiteStatementPrepare5.bindNull(2);
                    } else {
                        sQLiteStatementPrepare5.bindText(2, str);
                    }
                    if (sQLiteStatementPrepare5.step()) {
                        i = (int) sQLiteStatementPrepare5.getLong(0);
                    }
                    return Integer.valueOf(i);
                } finally {
                    sQLiteStatementPrepare5.close();
                }
            case 5:
                // SUM over zero rows is NULL, and IFNULL turns it into 0, so an empty range reads
                // as 0.0 rather than a null column.
                SQLiteStatement sQLiteStatementPrepare6 = ((SQLiteConnection) conn).prepare("SELECT IFNULL(SUM(total_amount), 0) FROM retail_orders WHERE status = 'NORMAL' AND created_at >= ? AND created_at <= ?");
                try {
                    if (str2 == null) {
                        sQLiteStatementPrepare6.bindNull(1);
                    } else {
                        sQLiteStatementPrepare6.bindText(1, str2);
                    }
                    if (str == null) {
                        sQLiteStatementPrepare6.bindNull(2);
                    } else {
                        sQLiteStatementPrepare6.bindText(2, str);
                    }
                    // Boxed as a Double; the 0.0 fallback applies only if no row is produced.
                    return Double.valueOf(sQLiteStatementPrepare6.step() ? sQLiteStatementPrepare6.getDouble(0) : 0.0);
                } finally {
                    sQLiteStatementPrepare6.close();
                }
            case 6:
                // Groups NORMAL order lines by barcode, name and specification, and sorts by total
                // quantity, then total amount, both descending. The average unit price is taken
                // per line, not weighted by quantity. Example: lines with quantity 1 at 10 and
                // quantity 3 at 6 give avgUnitPrice 8, while the weighted figure would be 7.
                SQLiteStatement sQLiteStatementPrepare7 = ((SQLiteConnection) conn).prepare("SELECT barcode AS barcode, product_name AS productName, specification AS specification, IFNULL(SUM(quantity), 0) AS totalQuantity, IFNULL(AVG(unit_price), 0) AS avgUnitPrice, IFNULL(SUM(line_amount), 0) AS totalAmount FROM retail_order_items i INNER JOIN retail_orders o ON o.id = i.order_id WHERE o.status = 'NORMAL' AND o.created_at >= ? AND o.created_at <= ? GROUP BY barcode, product_name, specification ORDER BY totalQuantity DESC, totalAmount DESC");
                try {
                    if (str2 == null) {
                        sQLiteStatementPrepare7.bindNull(1);
                    } else {
                        sQLiteStatementPrepare7.bindText(1, str2);
                    }
                    if (str == null) {
                        sQLiteStatementPrepare7.bindNull(2);
                    } else {
                        sQLiteStatementPrepare7.bindText(2, str);
                    }
                    ArrayList arrayList3 = new ArrayList();
                    while (sQLiteStatementPrepare7.step()) {
                        ProductSalesRow productSalesRow = new ProductSalesRow();
                        // Fields are read by position in the SELECT list; the aliases play no part
                        // in reading.
                        productSalesRow.barcode = sQLiteStatementPrepare7.isNull(0) ? null : sQLiteStatementPrepare7.getText(0);
                        productSalesRow.productName = sQLiteStatementPrepare7.isNull(1) ? null : sQLiteStatementPrepare7.getText(1);
                        productSalesRow.specification = sQLiteStatementPrepare7.isNull(2) ? null : sQLiteStatementPrepare7.getText(2);
                        productSalesRow.totalQuantity = sQLiteStatementPrepare7.getLong(3);
                        productSalesRow.avgUnitPrice = sQLiteStatementPrepare7.getDouble(4);
                        productSalesRow.totalAmount = sQLiteStatementPrepare7.getDouble(5);
                        arrayList3.add(productSalesRow);
                    }
                    return arrayList3;
                } finally {
                    sQLiteStatementPrepare7.close();
                }
            case 7:
                // Has no status filter, so orders of every status appear together with their
                // status and reason. Rows are ordered newest order first, and items within an
                // order by ascending item id.
                SQLiteStatement sQLiteStatementPrepare8 = ((SQLiteConnection) conn).prepare("SELECT o.order_no AS orderNo, o.created_at AS createdAt, o.payment_method AS paymentMethod, o.status AS status, o.status_reason AS statusReason, o.note AS note, i.barcode AS barcode, i.product_name AS productName, i.specification AS specification, i.quantity AS quantity, i.unit_price AS unitPrice, i.line_amount AS lineAmount FROM retail_order_items i INNER JOIN retail_orders o ON o.id = i.order_id WHERE o.created_at >= ? AND o.created_at <= ? ORDER BY o.created_at DESC, i.id ASC");
                try {
                    if (str2 == null) {
                        sQLiteStatementPrepare8.bindNull(1);
                    } else {
                        sQLiteStatementPrepare8.bindText(1, str2);
                    }
                    if (str == null) {
                        sQLiteStatementPrepare8.bindNull(2);
                    } else {
                        sQLiteStatementPrepare8.bindText(2, str);
                    }
                    ArrayList arrayList4 = new ArrayList();
                    while (sQLiteStatementPrepare8.step()) {
                        OrderItemRow orderItemRow = new OrderItemRow();
                        orderItemRow.orderNo = sQLiteStatementPrepare8.isNull(0) ? null : sQLiteStatementPrepare8.getText(0);
                        orderItemRow.createdAt = sQLiteStatementPrepare8.isNull(1) ? null : sQLiteStatementPrepare8.getText(1);
                        orderItemRow.paymentMethod = sQLiteStatementPrepare8.isNull(2) ? null : sQLiteStatementPrepare8.getText(2);
                        orderItemRow.status = sQLiteStatementPrepare8.isNull(3) ? null : sQLiteStatementPrepare8.getText(3);
                        orderItemRow.statusReason = sQLiteStatementPrepare8.isNull(4) ? null : sQLiteStatementPrepare8.getText(4);
                        orderItemRow.note = sQLiteStatementPrepare8.isNull(5) ? null : sQLiteStatementPrepare8.getText(5);
                        orderItemRow.barcode = sQLiteStatementPrepare8.isNull(6) ? null : sQLiteStatementPrepare8.getText(6);
                        orderItemRow.productName = sQLiteStatementPrepare8.isNull(7) ? null : sQLiteStatementPrepare8.getText(7);
                        orderItemRow.specification = sQLiteStatementPrepare8.isNull(8) ? null : sQLiteStatementPrepare8.getText(8);
                        // quantity is narrowed to int here, while kind 6 keeps its summed quantity
                        // as a long.
                        orderItemRow.quantity = (int) sQLiteStatementPrepare8.getLong(9);
                        orderItemRow.unitPrice = sQLiteStatementPrepare8.getDouble(10);
                        orderItemRow.lineAmount = sQLiteStatementPrepare8.getDouble(11);
                        arrayList4.add(orderItemRow);
                    }
                    return arrayList4;
                } finally {
                    sQLiteStatementPrepare8.close();
                }
            case 8:
                // Sums payment rows, not order totals, for NORMAL orders in the range whose method
                // equals the fixed literal; kind 10 sums the other methods with !=. A NULL
                // payment_method matches neither comparison, so kinds 8 and 10 together can total
                // less than kind 9's groups.
                SQLiteStatement sQLiteStatementPrepare9 = ((SQLiteConnection) conn).prepare("SELECT IFNULL(SUM(p.amount), 0) FROM retail_order_payments p INNER JOIN retail_orders o ON o.id = p.order_id WHERE o.status = 'NORMAL' AND p.payment_method = '现金' AND o.created_at >= ? AND o.created_at <= ?");
                try {
                    if (str2 == null) {
                        sQLiteStatementPrepare9.bindNull(1);
                    } else {
                        sQLiteStatementPrepare9.bindText(1, str2);
                    }
                    if (str == null) {
                        sQLiteStatementPrepare9.bindNull(2);
                    } else {
                        sQLiteStatementPrepare9.bindText(2, str);
                    }
                    return Double.valueOf(sQLiteStatementPrepare9.step() ? sQLiteStatementPrepare9.getDouble(0) : 0.0);
                } finally {
                    sQLiteStatementPrepare9.close();
                }
            case 9:
                // COUNT(DISTINCT p.order_id) counts an order once per method, even if it has
                // several payments in that method. An order paid with two methods is counted under
                // both, and NULL methods form their own group. Equal amounts are ordered by method
                // name ascending.
                SQLiteStatement sQLiteStatementPrepare10 = ((SQLiteConnection) conn).prepare("SELECT p.payment_method AS paymentMethod, COUNT(DISTINCT p.order_id) AS orderCount, IFNULL(SUM(p.amount), 0) AS totalAmount FROM retail_order_payments p INNER JOIN retail_orders o ON o.id = p.order_id WHERE o.status = 'NORMAL' AND o.created_at >= ? AND o.created_at <= ? GROUP BY p.payment_method ORDER BY totalAmount DESC, p.payment_method ASC");
                try {
                    if (str2 == null) {
                        sQLiteStatementPrepare10.bindNull(1);
                    } else {
                        sQLiteStatementPrepare10.bindText(1, str2);
                    }
                    if (str == null) {
                        sQLiteStatementPrepare10.bindNull(2);
                    } else {
                        sQLiteStatementPrepare10.bindText(2, str);
                    }
                    ArrayList arrayList5 = new ArrayList();
                    while (sQLiteStatementPrepare10.step()) {
                        PaymentMethodTotal paymentMethodTotal = new PaymentMethodTotal();
                        paymentMethodTotal.paymentMethod = sQLiteStatementPrepare10.isNull(0) ? null : sQLiteStatementPrepare10.getText(0);
                        // The long count is narrowed to int.
                        paymentMethodTotal.orderCount = (int) sQLiteStatementPrepare10.getLong(1);
                        paymentMethodTotal.totalAmount = sQLiteStatementPrepare10.getDouble(2);
                        arrayList5.add(paymentMethodTotal);
                    }
                    return arrayList5;
                } finally {
                    sQLiteStatementPrepare10.close();
                }
            case 10:
                // The complement of kind 8 over the same NORMAL orders and range, excluding rows
                // whose method is NULL.
                SQLiteStatement sQLiteStatementPrepare11 = ((SQLiteConnection) conn).prepare("SELECT IFNULL(SUM(p.amount), 0) FROM retail_order_payments p INNER JOIN retail_orders o ON o.id = p.order_id WHERE o.status = 'NORMAL' AND p.payment_method != '现金' AND o.created_at >= ? AND o.created_at <= ?");
                try {
                    if (str2 == null) {
                        sQLiteStatementPrepare11.bindNull(1);
                    } else {
                        sQLiteStatementPrepare11.bindText(1, str2);
                    }
                    if (str == null) {
                        sQLiteStatementPrepare11.bindNull(2);
                    } else {
                        sQLiteStatementPrepare11.bindText(2, str);
                    }
                    return Double.valueOf(sQLiteStatementPrepare11.step() ? sQLiteStatementPrepare11.getDouble(0) : 0.0);
                } finally {
                    sQLiteStatementPrepare11.close();
                }
            case 11:
                // Only the first matching row is read; further rows with the same userId and
                // teamId are ignored.
                SQLiteStatement sQLiteStatementPrepare12 = ((SQLiteConnection) conn).prepare("SELECT * FROM team_members WHERE userId = ? AND teamId = ?");
                try {
                    if (str2 == null) {
                        sQLiteStatementPrepare12.bindNull(1);
                    } else {
                        sQLiteStatementPrepare12.bindText(1, str2);
                    }
                    if (str == null) {
                        sQLiteStatementPrepare12.bindNull(2);
                    } else {
                        sQLiteStatementPrepare12.bindText(2, str);
                    }
                    int columnIndex10 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare12, "userId");
                    int columnIndex11 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare12, "teamId");
                    int columnIndex12 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare12, "name");
                    int columnIndex13 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare12, "role");
                    int columnIndex14 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare12, "lastActive");
                    int columnIndex15 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare12, "online");
                    if (sQLiteStatementPrepare12.step()) {
                        TeamMember teamMember = new TeamMember();
                        teamMember.setUserId(sQLiteStatementPrepare12.isNull(columnIndex10) ? null : sQLiteStatementPrepare12.getText(columnIndex10));
                        teamMember.setTeamId(sQLiteStatementPrepare12.isNull(columnIndex11) ? null : sQLiteStatementPrepare12.getText(columnIndex11));
                        teamMember.setName(sQLiteStatementPrepare12.isNull(columnIndex12) ? null : sQLiteStatementPrepare12.getText(columnIndex12));
                        teamMember.setRole(sQLiteStatementPrepare12.isNull(columnIndex13) ? null : sQLiteStatementPrepare12.getText(columnIndex13));
                        teamMember.setLastActive(sQLiteStatementPrepare12.getLong(columnIndex14));
                        // online is stored as an integer, and any non-zero value reads as true.
                        boolean z = ((int) sQLiteStatementPrepare12.getLong(columnIndex15)) != 0;
                        teamMember.setOnline(z);
                        obj = teamMember;
                    }
                    return obj;
                } finally {
                    sQLiteStatementPrepare12.close();
                }
            default:
                // Repeats kind 11 exactly, so every kind outside 0 to 11 behaves as a member
                // lookup.
                SQLiteStatement sQLiteStatementPrepare13 = ((SQLiteConnection) conn).prepare("SELECT * FROM team_members WHERE userId = ? AND teamId = ?");
                try {
                    if (str2 == null) {
                        sQLiteStatementPrepare13.bindNull(1);
                    } else {
                        sQLiteStatementPrepare13.bindText(1, str2);
                    }
                    if (str == null) {
                        sQLiteStatementPrepare13.bindNull(2);
                    } else {
                        sQLiteStatementPrepare13.bindText(2, str);
                    }
                    int columnIndex16 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare13, "userId");
                    int columnIndex17 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare13, "teamId");
                    int columnIndex18 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare13, "name");
                    int columnIndex19 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare13, "role");
                    int columnIndex20 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare13, "lastActive");
                    int columnIndex21 = SQLiteStatementUtil.getColumnIndex(sQLiteStatementPrepare13, "online");
                    if (sQLiteStatementPrepare13.step()) {
                        TeamMember teamMember2 = new TeamMember();
                        teamMember2.setUserId(sQLiteStatementPrepare13.isNull(columnIndex16) ? null : sQLiteStatementPrepare13.getText(columnIndex16));
                        teamMember2.setTeamId(sQLiteStatementPrepare13.isNull(columnIndex17) ? null : sQLiteStatementPrepare13.getText(columnIndex17));
                        teamMember2.setName(sQLiteStatementPrepare13.isNull(columnIndex18) ? null : sQLiteStatementPrepare13.getText(columnIndex18));
                        teamMember2.setRole(sQLiteStatementPrepare13.isNull(columnIndex19) ? null : sQLiteStatementPrepare13.getText(columnIndex19));
                        teamMember2.setLastActive(sQLiteStatementPrepare13.getLong(columnIndex20));
                        boolean z2 = ((int) sQLiteStatementPrepare13.getLong(columnIndex21)) != 0;
                        teamMember2.setOnline(z2);
                        obj = teamMember2;
                    }
                    return obj;
                } finally {
                    sQLiteStatementPrepare13.close();
                }
        }
    }

    /**
     * Stores b as kind, str as firstArg and str2 as secondArg without validation; an unknown kind
     * only shows up as the default lookup when invoked.
     */
    public RetailReportQuery(byte b, String str, String str2) {
        this.kind = b;
        this.firstArg = str;
        this.secondArg = str2;
    }
}
