package unnamed;

/**
 * Something that removes its file once it is no longer needed.
 */
public interface Deletable {
    void deleteFile();
}
