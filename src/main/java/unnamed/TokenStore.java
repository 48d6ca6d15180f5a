package unnamed;

/**
 * Access to the retail order items of the check database: the database and the adapter that
 * inserts item rows.
 */
public class TokenStore {
    public final ma4 database;
    public final EntityDao dao;

    public TokenStore(ma4 database) {
        this.database = database;
        this.dao = new EntityDao((byte) 10);
    }
}
