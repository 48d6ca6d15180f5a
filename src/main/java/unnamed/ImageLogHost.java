package unnamed;

/** The ML log rows' owner: the stage being logged and the session it belongs to. */
public final class ImageLogHost {
    public PositionType stage;
    public Session current;

    /** A logging session and its label. */
    public static final class Session {
        public String label;
    }
}
