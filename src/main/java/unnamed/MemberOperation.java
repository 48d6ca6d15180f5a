package unnamed;

import androidx.sqlite.SQLiteConnection;

/**
 * Writes one team member through the adapters of the team-member DAO: kind 1 deletes it, 2
 * inserts it, the others update it.
 */
public final class MemberOperation implements ConnectionFunction {
    public final ProductSyncer dao;
    public final TeamMember member;
    public final byte kind;

    public MemberOperation(ProductSyncer dao, TeamMember member, byte kind) {
        this.dao = dao;
        this.member = member;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        switch (kind) {
            case 1:
                ((ItemDao) dao.holder).execute((SQLiteConnection) connection, member);
                return null;
            case 2:
                ((EntityDao) dao.state).execute((SQLiteConnection) connection, member);
                return null;
            default:
                ((ItemDao) dao.helper).execute((SQLiteConnection) connection, member);
                return null;
        }
    }
}
