package unnamed;

/**
 * Gives the recognised text of one element of a text recognition result.
 */
public interface TextSource {
    String textOf(Object value);
}
