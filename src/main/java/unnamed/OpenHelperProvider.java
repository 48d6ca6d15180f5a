package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Exposes a {@link SupportSQLiteOpenHelper} instance.
 */
public interface OpenHelperProvider {

    /** @return the {@link SupportSQLiteOpenHelper} instance */
    public abstract SupportSQLiteOpenHelper getOpenHelper();
}
