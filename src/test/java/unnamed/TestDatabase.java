package unnamed;

/**
 * A database over OpenHelper's tables, built the way the app's AppDatabase is, for the tests.
 */
public abstract class TestDatabase extends BaseRoomDatabase {
}
