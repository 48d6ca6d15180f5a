package unnamed;

import android.view.View;

/**
 * Gives the bounds of a list's parent and children along its layout direction.
 */
public interface BoundsCallback {
    int getParentStart();

    int getParentEnd();

    View getChildAt(int index);

    int getChildStart(View view);

    int getChildEnd(View view);
}
