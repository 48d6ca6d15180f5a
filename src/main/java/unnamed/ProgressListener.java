package unnamed;

/**
 * Receives the progress of a long task as a percentage and a message.
 */
public interface ProgressListener {
    void updateProgress(int progress, String message);
}
