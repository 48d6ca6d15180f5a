package unnamed;

import android.content.Context;

/**
 * Starts the builder of a named database file.
 */
public final class DatabaseBuilderFactory {

    public static DatabaseBuilder databaseBuilder(Context context, Class<? extends BaseRoomDatabase> klass, String name) {
        return new DatabaseBuilder(context, klass, name);
    }
}
