package unnamed;

/**
 * One output of a camera processing node; targets holds the use case flags it feeds. Once
 * released it feeds nothing more.
 */
public class Recorder {
    public int targets;
    public boolean released;
    /** The stream this output carries. */
    public StreamSpec config;

    public void release() {
        released = true;
    }
}
