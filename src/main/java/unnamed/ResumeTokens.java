/*
 * Holds one shared FetchResult, created once when the class is initialized.
 */
package unnamed;

public abstract class ResumeTokens {

    public static final FetchResult resumeToken;

    static {
        FetchResult token = new FetchResult("RESUME_TOKEN", (byte) 2);
        resumeToken = token;
    }
}
