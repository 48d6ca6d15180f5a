/*
 * Runs one prepared SQL statement on a SQLite connection, binding string arguments by position,
 * and opKind chooses the result. Kinds 0 and 2 step once and return
 * SQLiteConnectionUtil.getTotalChangedRows for the connection. Kind 1 returns the first column of
 * the first row as an int, and kind 3 or any other value steps once and returns null. Every branch
 * closes its statement in finally, so the statement is released even when binding or stepping
 * throws.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

public final class SqliteStatementTask implements ConnectionFunction {
    public final byte opKind;
    public final String sql;
    /**
     * Kinds 0 to 2 accept a null list, while kind 3 and the default iterate it directly and throw
     * NullPointerException on null.
     */
    public final List bindArgs;

    public SqliteStatementTask(String sql, List bindArgs, byte opKind) {
        this.opKind = opKind;
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public final Object invoke(Object o) {
        // SQLite parameter indexes start at 1, and each branch advances index once per argument,
        // so ["a", null] binds 'a' to 1 and NULL to 2.
        int index = 1;
        SQLiteConnection connection = (SQLiteConnection) o;
        switch (opKind) {
            case 0: {
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    // a missing argument list binds a single NULL parameter
                    if (bindArgs == null) {
                        statement.bindNull(1);
                    } else {
                        for (String arg : (List<String>) bindArgs) {
                            if (arg == null) {
                                statement.bindNull(index);
                            } else {
                                statement.bindText(index, arg);
                            }
                            index++;
                        }
                    }
                    statement.step();
                    // The changed-row count is read after stepping and before the statement is
                    // closed.
                    return SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            case 1: {
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    if (bindArgs == null) {
                        statement.bindNull(1);
                    } else {
                        for (String arg : (List<String>) bindArgs) {
                            if (arg == null) {
                                statement.bindNull(index);
                            } else {
                                statement.bindText(index, arg);
                            }
                            index++;
                        }
                    }
                    // With no row the result is 0. Otherwise getLong(0) is narrowed to int, so a
                    // value outside int range wraps, while a COUNT(*) of 5 returns 5.
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    if (bindArgs == null) {
                        statement.bindNull(1);
                    } else {
                        for (String arg : (List<String>) bindArgs) {
                            if (arg == null) {
                                statement.bindNull(index);
                            } else {
                                statement.bindText(index, arg);
                            }
                            index++;
                        }
                    }
                    statement.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            case 3: {
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    // Unlike the earlier kinds, a null list is not replaced by a single NULL
                    // binding here.
                    for (String arg : (List<String>) bindArgs) {
                        if (arg == null) {
                            statement.bindNull(index);
                        } else {
                            statement.bindText(index, arg);
                        }
                        index++;
                    }
                    statement.step();
                } finally {
                    statement.close();
                }
                // No result is produced, and the caller gets null once the statement is closed.
                return null;
            }
            default: {
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    for (String arg : (List<String>) bindArgs) {
                        if (arg == null) {
                            statement.bindNull(index);
                        } else {
                            statement.bindText(index, arg);
                        }
                        index++;
                    }
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
        }
    }
}
