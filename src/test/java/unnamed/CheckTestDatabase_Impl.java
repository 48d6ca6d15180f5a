/*
 * Supplies CheckTestDatabase's Room wiring from OpenHelperImpl. The invalidation tracker watches
 * every table in OpenHelperImpl.TABLES, and OpenHelperImpl itself is the open delegate. The
 * remaining overrides return empty collections.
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
 * The generated side of CheckTestDatabase, as the check app's AppDatabase_Impl is for its
 * AppDatabase.
 */
public final class CheckTestDatabase_Impl extends CheckTestDatabase {

    @Override
    public InvalidationTracker d() {
        // Only index 0 of each TABLES row, the table name, is passed to the tracker.
        String[] names = new String[OpenHelperImpl.TABLES.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = OpenHelperImpl.TABLES[i][0];
        }
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), names);
    }

    @Override
    public RoomOpenDelegate e() {
        return new OpenHelperImpl(this, (byte) 0);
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
