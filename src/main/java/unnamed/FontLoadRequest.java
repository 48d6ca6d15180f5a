package unnamed;

/** A font being loaded and who is told when its typeface is ready. */
public final class FontLoadRequest {
    public Object callback;
}
