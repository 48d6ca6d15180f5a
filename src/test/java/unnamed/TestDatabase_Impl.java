/*
 * Supplies the database hooks for TestDatabase. The invalidation tracker watches every table
 * OpenHelper lists, and the open delegate is an OpenHelper over this database. The remaining three
 * hooks return new empty collections.
 */
package unnamed;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The generated side of TestDatabase, as AppDatabase_Impl is for AppDatabase.
 */
public final class TestDatabase_Impl extends TestDatabase {

    @Override
    public InvalidationTracker d() {
        // Takes the first entry of each OpenHelper.TABLES row as a table name, so a table added
        // there is tracked with no change here.
        String[] names = new String[OpenHelper.TABLES.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = OpenHelper.TABLES[i][0];
        }
        // The two empty maps declare no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), names);
    }

    @Override
    public RoomOpenDelegate e() {
        return new OpenHelper(this);
    }

    @Override
    public List f(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public Set j() {
        return new HashSet();
    }

    @Override
    public Map l() {
        return new HashMap();
    }
}
