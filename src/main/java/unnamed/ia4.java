package unnamed;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Collects how one database is built: its migrations, an optional open-helper factory (h) and an
 * optional prepackaged asset (q); b() builds it.
 */
public final class ia4 extends RoomDatabase.Builder<ma4> {
    public SupportSQLiteOpenHelper.Factory h;
    public String q;

    public ia4(Context context, Class<? extends ma4> klass, String name) {
        super(context, (Class<ma4>) klass, name);
    }

    public void a(androidx.room.migration.Migration... migrations) {
        addMigrations(migrations);
    }

    public ma4 b() {
        if (h != null) {
            openHelperFactory(h);
        }
        if (q != null) {
            createFromAsset(q);
        }
        return build();
    }
}
