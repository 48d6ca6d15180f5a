/*
 * A connection function that updates one offline_operations row by id, with retryTime written to
 * lastRetryAt. Opcode 0 marks the row PROCESSING. Any other opcode marks it FAILED and adds one to
 * retryCount. invoke returns null after the update.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class OfflineStatusUpdate implements ConnectionFunction {
    public final byte opcode;
    public final long retryTime;
    public final long operationId;

    public OfflineStatusUpdate(byte op, long time, long id) {
        this.opcode = op;
        this.retryTime = time;
        this.operationId = id;
    }

    @Override
    public final Object invoke(Object arg1) {
        byte op = this.opcode;
        long id = this.operationId;
        long time = this.retryTime;
        SQLiteConnection connection = (SQLiteConnection)arg1;
        try {
           switch(op) {
              case 0:
                 // Binding index 1 takes the time and index 2 takes the row id, matching the order
                 // of the placeholders.
                 SQLiteStatement stmt1 = connection.prepare("UPDATE offline_operations SET status = \'PROCESSING\', lastRetryAt = ? WHERE id = ?");

                 try {
                    stmt1.bindLong(1, time);
                    stmt1.bindLong(2, id);
                    stmt1.step();
                    return null;
                 } finally {
                    // The statement is closed in finally, so it is released even when binding or
                    // stepping throws.
                    stmt1.close();
                 }
              default:
                 SQLiteStatement stmt2 = connection.prepare("UPDATE offline_operations SET status = \'FAILED\', retryCount = retryCount + 1, lastRetryAt = ? WHERE id = ?");

                 try {
                    stmt2.bindLong(1, time);
                    stmt2.bindLong(2, id);
                    stmt2.step();
                    return null;
                 } finally {
                    stmt2.close();
                 }
           }
        } catch (Throwable t) {
           // Any Throwable, checked or not, is rethrown unchanged, because invoke cannot declare
           // checked exceptions.
           throw thrown(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException thrown(Throwable t) throws T {
        throw (T) t;
    }
}
