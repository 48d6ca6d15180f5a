/*
 * Applies a list of product changes to the batch table on one connection, one UPDATE per change,
 * and sums the rows each one affects. Deleted batches are never touched, and a non-empty team id
 * narrows every update to that team.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

/**
 * Writes catalogue names and returnable flags into the live batches with the same barcode (kind
 * 2), within the team when a team id is given; returns how many batch rows changed.
 */
public final class DaoBatchWrite implements ConnectionFunction {
    public final FragmentStore dao;
    public final List changes;
    public final String teamId;
    public final byte kind;

    public DaoBatchWrite(FragmentStore dao, List changes, String teamId, byte kind) {
        this.dao = dao;
        this.changes = changes;
        this.teamId = teamId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Null and empty team ids both mean no team filter. This choice also decides the SQL text
        // and whether a fourth parameter is bound.
        boolean inTeam = teamId != null && !teamId.isEmpty();
        int changed = 0;
        for (Object item : changes) {
            ProductChange change = (ProductChange) item;
            SQLiteStatement statement = connection.prepare(inTeam
                    ? "UPDATE product_batches SET product_name = ?, returnable = ? WHERE barcode = ? AND is_deleted = 0 AND team_id = ?"
                    : "UPDATE product_batches SET product_name = ?, returnable = ? WHERE barcode = ? AND is_deleted = 0");
            try {
                statement.bindText(1, change.productName);
                statement.bindText(2, change.returnable);
                statement.bindText(3, change.barcode);
                if (inTeam) {
                    statement.bindText(4, teamId);
                }
                statement.step();
                // The row count reported after each step is added to the total, so two changes
                // matching 3 and 0 batches return 3.
                changed += SQLiteConnectionUtil.getTotalChangedRows(connection);
            } finally {
                // Closed in finally so that a failed bind or step does not leave the statement
                // open while the exception propagates.
                statement.close();
            }
        }
        return Integer.valueOf(changed);
    }
}
