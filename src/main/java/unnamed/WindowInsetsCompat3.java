package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Fallback insets: getters return NONE, empty lists, false or null, and setters do nothing. The
 * wrapped state is returned for stable, plain and system insets.
 */
public class WindowInsetsCompat3 {
    public final WindowInsetsState assetsFactory;

    public WindowInsetsCompat3(WindowInsetsState windowInsetsState) {
        this.assetsFactory = windowInsetsState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsCompat3)) {
            return false;
        }
        WindowInsetsCompat3 other = (WindowInsetsCompat3) obj;
        if (isConsumed() != other.isConsumed() || isRound() != other.isRound() || !Objects.equals(getWaterfallInsets(), other.getWaterfallInsets()) || !Objects.equals(getTappableElementInsets(), other.getTappableElementInsets()) || !Objects.equals(getDisplayCutout(), other.getDisplayCutout())) {
            return false;
        }
        return true;
    }

    public DimensionPair getInsetsForType(int typeMask) {
        return DimensionPair.NONE;
    }

    public DimensionPair getMaxInsetsForIme(int typeMask) {
        // Masks without bit 8 get NONE. With bit 8 set it reports a failure and returns null.
        if ((typeMask & 8) == 0) {
            return DimensionPair.NONE;
        }
        Logger5.fail("Unable to query the maximum insets for IME");
        return null;
    }

    public DimensionPair getSystemGestureInsets() {
        return getWaterfallInsets();
    }

    public void setConsumed(WindowInsetsState windowInsetsState) {
    }

    public DimensionPair getTappableElementInsets() {
        return DimensionPair.NONE;
    }

    public DimensionPair getMandatorySystemGestureInsets() {
        return getWaterfallInsets();
    }

    public DimensionPair getWaterfallInsets() {
        return DimensionPair.NONE;
    }

    public DimensionPair getImeInsets() {
        return getWaterfallInsets();
    }

    public void setTypeMask(int typeMask) {
    }

    public void setInsetsArray(DimensionPair[] insetsArray) {
    }

    public void setStableInsets(DimensionPair insets) {
    }

    public void setDisplayCutout(CutoutSpec displayCutout) {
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

    public WindowInsetsState getStableInsets() {
        return this.assetsFactory;
    }

    public WindowInsetsState getInsets() {
        return this.assetsFactory;
    }

    public WindowInsetsState getSystemInsets() {
        return this.assetsFactory;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    public WindowInsetsState inset(int left, int top, int right, int bottom) {
        // Ignores the four amounts and always returns the shared default.
        return DEFAULT_INSETS;
    }

    public DisplayCutoutInfo getDisplayCutout() {
        return null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(isConsumed(), isRound(), getWaterfallInsets(), getTappableElementInsets(), getDisplayCutout());
    }

    public static final WindowInsetsState DEFAULT_INSETS;

    // Built through the builder that matches the running API level.
    static {
        // API levels are checked newest first, so the highest matching branch wins, and levels
        // below 29 use the consumed builder.
        DEFAULT_INSETS = (Build.VERSION.SDK_INT >= 36 ? new PlainMessage()
                : Build.VERSION.SDK_INT >= 35 ? new MessageBase()
                        : Build.VERSION.SDK_INT >= 34 ? new ScopeEventSink()
                                : Build.VERSION.SDK_INT >= 31 ? new InsetsConsumer31()
                                        : Build.VERSION.SDK_INT >= 30 ? new InsetsConsumer30()
                                                : Build.VERSION.SDK_INT >= 29 ? new InsetsConsumer29()
                                                        : new ConsumedInsetsConsumer())
                .build().impl.getStableInsets().impl.getInsets().impl.getSystemInsets();
    }
}
