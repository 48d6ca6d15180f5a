/*
 * Runs as a function on a database connection: prepares one UPDATE on team_members, binds the
 * online flag, the time and the user id, steps once and always closes the statement.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Stores a team member's online state and the time it was seen, on a database connection.
 */
public final class MemberStatusWriter implements Function1 {
    public final long time;
    public final String userId;
    public final boolean online;

    public MemberStatusWriter(long time, String userId, boolean online) {
        this.time = time;
        this.userId = userId;
        this.online = online;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("UPDATE team_members SET online = ?, lastActive = ? WHERE userId = ?");
        try {
            // SQLite has no boolean type, so online is stored as 1 and offline as 0.
            statement.bindLong(1, online ? 1L : 0L);
            statement.bindLong(2, time);
            // A null user id binds SQL NULL, and since userId = NULL is never true, no row changes
            // then.
            if (userId == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, userId);
            }
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }
}
