package unnamed;

/** What a callable reference is declared in: a class, or a package of top-level functions. */
public interface TypeAdapter {
}
