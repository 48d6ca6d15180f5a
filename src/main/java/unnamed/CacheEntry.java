package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * One cached entry: for a host, the DNS type and address last used; for a model, its value, the
 * value the AI refresh delivered and the database it is stored in.
 */
public class CacheEntry {
    public int type;
    public String address;
    public Object value;
    public Object aiValue;
    public SQLiteDatabase database;

    public Object getValue() {
        return value;
    }

    public Object getAiValue() {
        return aiValue;
    }

    public Object load() {
        return value;
    }

    public void save(Object value) {
        this.value = value;
    }

    public void attach(SQLiteDatabase db) {
        this.database = db;
    }
}
