package unnamed;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base class of the app's Room databases: hands the generated members (tracker, open delegate,
 * auto migrations, type converters) to androidx.room.RoomDatabase, which opens and runs the
 * database.
 */
public abstract class BaseRoomDatabase extends RoomDatabase {

    public abstract InvalidationTracker d();

    public abstract RoomOpenDelegate e();

    public abstract List f(LinkedHashMap autoMigrationSpecs);

    public abstract Set j();

    public abstract Map l();

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return d();
    }

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        return e();
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return f(new LinkedHashMap(autoMigrationSpecs));
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return j();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return l();
    }

    /**
     * Lets the open delegate start the invalidation tracker on the opened connection.
     */
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    /**
     * Deletes the rows of every table that the invalidation tracker names.
     */
    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            android.database.Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT LIKE 'android_%' AND name NOT LIKE 'room_%'");
            try {
                while (cursor.moveToNext()) {
                    db.execSQL("DELETE FROM `" + cursor.getString(0) + "`");
                }
            } finally {
                cursor.close();
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
