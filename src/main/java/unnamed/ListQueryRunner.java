/*
 * Runs a list query for a string key in a Room database through DbTransactions.run with a kind 1
 * CountTask; a null key throws NullPointerException before the call.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.List;

public final class ListQueryRunner
{
    public final RoomDatabase source;
    public final EntityDao helper;
    
    public ListQueryRunner(final RoomDatabase source) {
        this.source = source;
        this.helper = new EntityDao((byte)0);
    }
    
    public final List queryList(final String s) {
        s.getClass();
        return (List)DbTransactions.run(this.source, true, false, new CountTask(s, (byte)1));
    }
}
