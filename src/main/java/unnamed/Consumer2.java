package unnamed;

/** Receives the progress of an import, in percent. */
public interface Consumer2 {
    void accept(int value);
}
