package unnamed;

/** The number of arguments a function takes. */
public interface ArityProvider {
    int getArity();
}
