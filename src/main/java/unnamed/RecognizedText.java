package unnamed;

import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

/**
 * A piece of recognized text: its text, bounding box, corner points and language tag; a whole
 * recognised page also holds its blocks.
 */
public final class RecognizedText {
    public final String text;
    public final Rect boundingBox;
    public final List cornerPoints;
    public final String language;
    public final List blocks;

    public RecognizedText(String text, Rect boundingBox, List cornerPoints, String language) {
        this(text, boundingBox, cornerPoints, language, Collections.emptyList());
    }

    public RecognizedText(String text, List blocks) {
        this(text, null, Collections.emptyList(), "und", blocks);
    }

    private RecognizedText(String text, Rect boundingBox, List cornerPoints, String language, List blocks) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.language = language;
        this.blocks = blocks;
    }
}
