package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Per-API-level steps of laying out auto-sized text: how the layout builder is set up from the text
 * view, and whether the view scrolls horizontally.
 */
public abstract class TextLayoutCompat {
    public abstract void configureBuilder(StaticLayout.Builder builder, TextView textView);

    public abstract boolean isHorizontallyScrollable(TextView textView);
}
