package unnamed;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Collects how one database is built: its migrations, an optional open-helper factory (h) and an
 * optional prepackaged asset (q); b() builds it.
 */
public final class DatabaseBuilder extends RoomDatabase.Builder<BaseRoomDatabase> {
    public SupportSQLiteOpenHelper.Factory h;
    public String q;

    public DatabaseBuilder(Context context, Class<? extends BaseRoomDatabase> klass, String name) {
        super(context, (Class<BaseRoomDatabase>) klass, name);
    }

    public void a(androidx.room.migration.Migration... migrations) {
        addMigrations(migrations);
    }

    public BaseRoomDatabase b() {
        if (h != null) {
            openHelperFactory(h);
        }
        if (q != null) {
            createFromAsset(q);
        }
        return build();
    }
}
