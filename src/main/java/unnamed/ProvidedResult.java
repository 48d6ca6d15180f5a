package unnamed;

/** The result a ResultProvider hands out. */
public interface ProvidedResult {
}
