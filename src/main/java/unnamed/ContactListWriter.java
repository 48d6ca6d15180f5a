package unnamed;

/**
 * Access to the retail order payments of the check database: the database and the adapter that
 * inserts payment rows.
 */
public class ContactListWriter {
    public final ma4 database;
    public final EntityDao dao;

    public ContactListWriter(ma4 database) {
        this.database = database;
        this.dao = new EntityDao((byte) 11);
    }
}
