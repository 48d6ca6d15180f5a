package unnamed;

/**
 * A database over the check app's tables (OpenHelperImpl), built the way its AppDatabase is, for
 * the tests.
 */
public abstract class CheckTestDatabase extends BaseRoomDatabase {
}
