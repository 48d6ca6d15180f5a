/*
 * Drops every trigger on the given connection whose name starts with room_fts_content_sync_.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

public abstract
class FtsTriggerCleaner {

    public static final
    void dropFtsSyncTriggers(SQLiteConnection SQLiteConnection) {
        SQLiteConnection.getClass();
        // All names are collected, and the listing statement is closed, before any DROP runs. This
        // keeps the sqlite_master query from staying open while triggers are removed.
        ArrayList<String> triggers = new ArrayList<>();
        SQLiteStatement statementPrepare = SQLiteConnection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statementPrepare.step()) {
                triggers.add(statementPrepare.getText(0));
            }
        } finally {
            statementPrepare.close();
        }
        for (String str : triggers) {
            if (str.startsWith("room_fts_content_sync_")) {
                // Each drop uses IF EXISTS and its own statement, which is closed in finally even
                // when step fails.
                SQLiteStatement drop = SQLiteConnection.prepare("DROP TRIGGER IF EXISTS ".concat(str));
                try {
                    drop.step();
                } finally {
                    drop.close();
                }
            }
        }
    }
 }
