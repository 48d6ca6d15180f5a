/*
 * Finds, inserts, updates and deletes teams. Each call runs its work through DbTransactions.run on
 * the database field. Reads use a DatabaseQuery2. The three writes use a ConnectionAction that
 * differs only in its kind byte.
 */
package unnamed;

/**
 * Reads and writes the teams table of the app database.
 */
public final class TeamDao {
    public BaseRoomDatabase database;
    public Object entityDao;
    public Object itemDao;
    public Object auxDao;

    /**
     * The read passes true, false to DbTransactions.run while the writes pass false, true.
     */
    public Team findById(String teamId) {
        return (Team) DbTransactions.run(database, true, false, new DatabaseQuery2(teamId, (byte) 5));
    }

    /**
     * Same result as findById.
     */
    public Team findTeam(String teamId) {
        return findById(teamId);
    }

    public void delete(Team team) {
        DbTransactions.run(database, false, true, new ConnectionAction(this, team, (byte) 0));
    }

    public void insert(Team team) {
        DbTransactions.run(database, false, true, new ConnectionAction(this, team, (byte) 2));
    }

    public void update(Team team) {
        DbTransactions.run(database, false, true, new ConnectionAction(this, team, (byte) 1));
    }
}
