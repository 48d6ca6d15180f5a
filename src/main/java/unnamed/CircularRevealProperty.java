/*
 * Exposes a CircularRevealWidget's reveal info as an android.util.Property, so animators can read
 * and write it through the shared CIRCULAR_REVEAL_PROPERTY instance.
 */
package unnamed;

import android.util.Property;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class CircularRevealProperty extends Property {
    /**
     * The value type is RevealInfo. Both get and set cast the target to CircularRevealWidget, so
     * any other target throws ClassCastException.
     */
    public static final CircularRevealProperty CIRCULAR_REVEAL_PROPERTY = new CircularRevealProperty(CircularRevealWidget.RevealInfo.class, "circularReveal");

    public CircularRevealProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public final Object get(Object obj) {
        return ((CircularRevealWidget) obj).getRevealInfo();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((CircularRevealWidget) obj).setRevealInfo((CircularRevealWidget.RevealInfo) obj2);
    }
}
