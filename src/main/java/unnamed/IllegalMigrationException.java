package unnamed;

/**
 * Thrown when a migration is run through a migrate function that it does not override.
 */
public final class IllegalMigrationException extends IllegalStateException {

    public IllegalMigrationException(String message) {
        super(message);
    }
}
