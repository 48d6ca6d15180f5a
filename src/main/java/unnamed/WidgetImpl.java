package unnamed;

/**
 * A guideline: placed relativeBegin from its parent's start, relativeEnd from its end, or else at
 * relativePercent of its parent's size; orientation 1 is vertical (a horizontal position).
 */
public class WidgetImpl extends WidgetBase {
    public int orientation;
    public int relativeBegin = -1;
    public int relativeEnd = -1;
    public float relativePercent = -1f;
}
