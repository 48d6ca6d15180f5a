package unnamed;

import java.util.List;

/** Stand-in for the text recogniser's block of text (not served): its lines, top to bottom. */
public final class TextBlock {
    public final List lines;

    public TextBlock(List lines) {
        this.lines = lines;
    }
}
