package unnamed;

/**
 * One output of a camera processing node; targets holds the use case flags it feeds.
 */
public class Recorder {
    public int targets;
}
