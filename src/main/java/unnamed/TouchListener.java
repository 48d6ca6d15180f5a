package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listeners picked by kind; kind 2: touching the products list closes the keyboard and takes
 * the focus from the search box. The touch itself is never consumed.
 */
public final class TouchListener implements View.OnTouchListener {
    public final byte kind;
    public final Object target;

    public TouchListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            default: {
                ProductsFragment fragment = (ProductsFragment) target;
                if (event.getAction() == MotionEvent.ACTION_DOWN && fragment.searchBox != null
                        && fragment.searchBox.hasFocus()) {
                    fragment.searchBox.clearFocus();
                    fragment.hideKeyboard(fragment.searchBox);
                }
                return false;
            }
        }
    }
}
