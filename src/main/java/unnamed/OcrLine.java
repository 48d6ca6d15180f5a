package unnamed;

/**
 * One line of text that the OCR decoder read in a camera frame.
 */
public final class OcrLine {
    public final String text;

    public OcrLine(String text) {
        this.text = text;
    }
}
