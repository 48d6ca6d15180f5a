/*
 * Base implementation behind a WindowInsetsCompat: it keeps the owning compat object and answers
 * each query with an empty value. The class and its methods are not final, so subclasses can
 * override them. equals and hashCode are built from the same five getters, so an override of those
 * getters changes both consistently. The static block builds one shared default instance, choosing
 * the builder class by API level.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Fallback insets: getters return NONE, empty lists, false or null, and setters do nothing. The
 * consume methods return the wrapped insets.
 */
public class WindowInsetsCompat3 {
    /**
     * Owning compat instance, set once by the constructor and returned unchanged by the consume
     * methods.
     */
    public final WindowInsetsCompat assetsFactory;

    public WindowInsetsCompat3(WindowInsetsCompat windowInsetsState) {
        this.assetsFactory = windowInsetsState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rather than a class check, so instances of different subclasses are equal
        // when the five compared getters agree; other values, such as getInsetsForType, are not
        // compared.
        if (!(obj instanceof WindowInsetsCompat3)) {
            return false;
        }
        WindowInsetsCompat3 other = (WindowInsetsCompat3) obj;
        if (isConsumed() != other.isConsumed() || isRound() != other.isRound() || !Objects.equals(getWaterfallInsets(), other.getWaterfallInsets()) || !Objects.equals(getStableInsets(), other.getStableInsets()) || !Objects.equals(getDisplayCutoutCompat(), other.getDisplayCutoutCompat())) {
            return false;
        }
        return true;
    }

    public Insets getInsetsForType(int typeMask) {
        return Insets.NONE;
    }

    public Insets getMaxInsetsForIme(int typeMask) {
        // When bit 8 of the mask is clear, the answer is NONE; when it is set, a failure is
        // reported and null is returned, so callers must handle null.
        if ((typeMask & 8) == 0) {
            return Insets.NONE;
        }
        Logger5.fail("Unable to query the maximum insets for IME");
        return null;
    }

    public Insets getSystemGestureInsets() {
        // The system gesture, mandatory gesture and IME getters all delegate to
        // getWaterfallInsets, so overriding that one getter changes all four results.
        return getWaterfallInsets();
    }

    public void setConsumed(WindowInsetsCompat windowInsetsState) {
    }

    public Insets getStableInsets() {
        return Insets.NONE;
    }

    public Insets getMandatorySystemGestureInsets() {
        return getWaterfallInsets();
    }

    public Insets getWaterfallInsets() {
        return Insets.NONE;
    }

    public Insets getImeInsets() {
        return getWaterfallInsets();
    }

    public void setTypeMask(int typeMask) {
    }

    public void setInsetsArray(Insets[] insetsArray) {
    }

    public void setStableInsets(Insets insets) {
    }

    public void setDisplayCutout(CutoutCompat displayCutout) {
    }

    public void setBoundingRects(Rect[][] boundingRects) {

    }

    public List<Rect> getBoundingRects(int bounds) {
        return Collections.emptyList();
    }

    public void setSafeBoundingRects(Rect[][] safeBoundingRects) {

    }

    public List<Rect> getSafeBoundingRects(int side) {
        return Collections.emptyList();
    }

    public void setRootView(View rootView) {

    }

    public void setRootViewFromView(View rootViewFromView) {

    }

    public void clearCaches() {

    }

    public WindowInsetsCompat toConsumedInsets() {
        return this.assetsFactory;
    }

    public WindowInsetsCompat consumeStableInsets() {
        return this.assetsFactory;
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        return this.assetsFactory;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // The four amounts are ignored; the shared DEFAULT_INSETS is returned in every case.
        return DEFAULT_INSETS;
    }

    public CutoutCompat getDisplayCutoutCompat() {
        return null;
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal objects get equal hashes.
        return Objects.hash(isConsumed(), isRound(), getWaterfallInsets(), getStableInsets(), getDisplayCutoutCompat());
    }

    public static final WindowInsetsCompat DEFAULT_INSETS;

    // Built through the builder that matches the running API level.
    static {
        // The built insets go through toConsumedInsets, consumeStableInsets and
        // consumeSystemWindowInsets in turn, each called on the impl of the previous result, and
        // the last result is stored.
        DEFAULT_INSETS = (Build.VERSION.SDK_INT >= 36 ? new PlainMessage()
                : Build.VERSION.SDK_INT >= 35 ? new MessageBase()
                        : Build.VERSION.SDK_INT >= 34 ? new ScopeEventSink()
                                : Build.VERSION.SDK_INT >= 31 ? new InsetsConsumer31()
                                        : Build.VERSION.SDK_INT >= 30 ? new InsetsConsumer30()
                                                : Build.VERSION.SDK_INT >= 29 ? new InsetsConsumer29()
                                                        : new ConsumedInsetsConsumer())
                .build().impl.toConsumedInsets().impl.consumeStableInsets().impl.consumeSystemWindowInsets();
    }
}
