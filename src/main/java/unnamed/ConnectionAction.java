/*
 * Runs one DAO's execute with the SQLiteConnection passed to invoke and the captured Team, and
 * always returns null.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

public final class ConnectionAction implements ConnectionFunction {
    public final byte flag;
    public final TeamDao source;
    public final Team context;

    public ConnectionAction(final TeamDao source, final Team context, final byte flag) {
        this.flag = flag;
        this.source = source;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object factoryParameter) {
        switch (flag) {
            // Flag 0 uses itemDao, flag 1 uses auxDao (also cast to ItemDao), and any other value
            // uses entityDao; an argument that is not a connection fails the cast.
            case 0 -> ((ItemDao) source.itemDao).execute((SQLiteConnection) factoryParameter, context);
            case 1 -> ((ItemDao) source.auxDao).execute((SQLiteConnection) factoryParameter, context);
            default -> ((EntityDao) source.entityDao).execute((SQLiteConnection) factoryParameter, context);
        }
        return null;
    }
}
