package unnamed;

/** Stand-in for the text recogniser's line of text (not served). */
public final class TextLine {
    public final String text;

    public TextLine(String text) {
        this.text = text;
    }
}
