package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ListIterator;

public abstract
class FtsTriggerCleaner {

    public static final
    void dropFtsSyncTriggers(SQLiteConnection SQLiteConnection) {
        SQLiteConnection.getClass();
        ArrayListBuilder arrayListBuilderB = ListUtils.newBuilder();
        SQLiteStatement statementPrepare = SQLiteConnection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statementPrepare.step()) {
                arrayListBuilderB.add(statementPrepare.getText(0));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                SqlCloser.closeFinally(statementPrepare, th);
                throw th2;
            }
        }
        SqlCloser.closeFinally(statementPrepare, null);
        ListIterator listIteratorA = ListUtils.build(arrayListBuilderB).listIterator(0);
        while (true) {
            IteratorWrapper iteratorWrapper = (IteratorWrapper) listIteratorA;
            if (!iteratorWrapper.hasNext()) {
                return;
            }
            String str = (String) iteratorWrapper.next();
            if (StringUtils.startsWith(str, "room_fts_content_sync_", false)) {
                SqlExecutor.execute(SQLiteConnection, "DROP TRIGGER IF EXISTS ".concat(str));
            }
        }
    }
 }
