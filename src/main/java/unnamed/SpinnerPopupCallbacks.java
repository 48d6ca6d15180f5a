package unnamed;

import android.widget.ListAdapter;

/**
 * What a spinner asks of its drop-down popup.
 */
public interface SpinnerPopupCallbacks {
    void show(int textDirection, int textAlignment);

    void setHorizontalOffset(int offset);

    CharSequence getHintText();

    void setHintText(CharSequence hintText);

    void setAdapter(ListAdapter adapter);
}
