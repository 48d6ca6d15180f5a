package unnamed;

/** Thrown when a Repository can't tell whether it is ready or can't load. */
public final class RepositoryException extends Exception {
}
