/*
 * Binds one offline operation entity to a database action run against a SQLite connection. Mode 0
 * inserts the entity and returns the new row id, mode 1 deletes it, and any other mode updates it;
 * delete and update both return null.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import cn.ixmetec.hxhapp.parse.OfflineOperationDao_Impl;
import cn.ixmetec.hxhapp.parse.OfflineOperationEntity;

public final class OfflineOperationAction implements ConnectionFunction {

    public final OfflineOperationDao_Impl dao;
    public final OfflineOperationEntity entity;
    public final byte mode;

    public OfflineOperationAction(final OfflineOperationDao_Impl dao,
                                  final OfflineOperationEntity entity, final byte mode) {
        this.mode = mode;
        this.dao = dao;
        this.entity = entity;
    }

    /**
     * The caller supplies the connection, which must be a SQLiteConnection. The entity is always
     * the one captured at construction.
     */
    @Override public final Object invoke(final Object _connection) {
        switch (mode) {
            case 0: return dao.insertAdapter.insertAndReturnId((SQLiteConnection) _connection, entity);
            case 1: dao.deleteAdapter.handle((SQLiteConnection) _connection, entity); return null;
            default: dao.updateAdapter.handle((SQLiteConnection) _connection, entity); return null;
        }
    }
}
