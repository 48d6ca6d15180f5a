package unnamed;

public abstract class ResumeTokens {

    public static final s92 resumeToken;

    static {
        // One shared token, created once when the class loads.
        s92 token = new s92("RESUME_TOKEN", (byte) 2);
        resumeToken = token;
    }
}
