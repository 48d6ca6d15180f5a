package unnamed;

/**
 * Gives what a database connection's user wants to know once the connection is open.
 */
public interface Describer {
    Object describe();
}
