package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Where a slide transition moves a view to when it leaves the scene: a gives its gone position on
 * one axis and b on the other.
 */
public interface SlideCalculator {
    float a(ViewGroup sceneRoot, View view);

    float b(ViewGroup sceneRoot, View view);
}
