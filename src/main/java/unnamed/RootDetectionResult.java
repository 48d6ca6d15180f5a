package unnamed;

/**
 * Which root signs RootDetector.detectRootWithDetails found; rooted is set when any is.
 */
public final class RootDetectionResult {
    public boolean rooted;
    public boolean suBinary;
    public boolean superuserApp;
    public boolean suInPath;
    public boolean testKeys;
}
