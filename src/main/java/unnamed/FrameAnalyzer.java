package unnamed;

/**
 * Receives each camera frame of an analysis use case. It must close the frame when done, or no
 * further frame comes.
 */
public interface FrameAnalyzer {

    void analyze(FrameProxy frame);
}
