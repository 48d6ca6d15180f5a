package unnamed;

import android.view.ViewGroup;

/**
 * The size an extended floating action button takes in one of its states: its measured size,
 * start and end paddings and layout params.
 */
public interface ButtonSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getFabHeight();

    ViewGroup.LayoutParams createLayoutParams();
}
