package unnamed;

/** Told of each emoji found while a text is processed; gives the text with its spans at the end. */
public interface SpanCallback {
    boolean applySpan(CharSequence sourceText, int spanStart, int spanEnd, CmapTable cMapList);

    Object getResult();
}
