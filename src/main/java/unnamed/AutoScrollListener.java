/*
 * Computes edge auto-scroll velocities for a ListView from touches that come near its edges, and
 * starts a scroll runnable when the list can still move. onTouch turns each down or move position
 * into per-axis velocities with computeScrollDelta, which measures how deep the touch is inside an
 * edge zone using computeEdgeValue and maps that into a pixels-per-millisecond range.
 * shouldAnimate checks whether the list can still scroll in the direction of the vertical
 * velocity, and only then is the ActivityMatchTask runnable started. Up or cancel calls
 * updateScrollState, which records the stop point in the shared ScrollState. Nothing happens
 * unless mEnabled is true.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

public final class AutoScrollListener implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    /**
     * Cleared on every down and set after each start, so only the first start within a gesture
     * waits for mDelay.
     */
    public boolean mAlreadyDelayed;
    public ActivityMatchTask mEdgeScrollRunnable;
    public boolean mEnabled;
    /**
     * Set when the runnable is started; while it stays set, updateScrollState only clears
     * mIsAnimationRunning and leaves the ScrollState untouched.
     */
    public boolean mEnqueueRunOnAnimation;
    public final ListView mListView;
    public final float[] mMaximumEdges;
    public final float[] mMaximumVelocity;
    public final float[] mMinimumVelocity;
    public final float[] mRelativeEdges;
    public final float[] mRelativeVelocity;
    public final ListView mView;
    /**
     * Keeps onTouch from starting the runnable a second time while one is already running, and
     * lets computeEdgeValue treat a touch beyond an edge as full speed.
     */
    public boolean mIsAnimationRunning = false;
    public boolean mIsMobile = false;
    public final int mDelay = TAP_TIMEOUT;
    public final ScrollState mScrollState = new ScrollState();
    public final AccelerateInterpolator mVelocityXInterpolator = new AccelerateInterpolator();

    public AutoScrollListener(ListView scrollableListView) {
        float[] relativeEdges = {0.0f, 0.0f};
        this.mRelativeEdges = relativeEdges;
        float[] maximumEdges = {Float.MAX_VALUE, Float.MAX_VALUE};
        this.mMaximumEdges = maximumEdges;
        float[] relativeVelocity = {0.0f, 0.0f};
        this.mRelativeVelocity = relativeVelocity;
        float[] minimumVelocity = {0.0f, 0.0f};
        this.mMinimumVelocity = minimumVelocity;
        float[] maximumVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};
        this.mMaximumVelocity = maximumVelocity;
        this.mView = scrollableListView;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.density;
        // Converts 1575 dp per second into whole pixels and then into pixels per millisecond; at
        // density 2 this gives 3150 / 1000 = 3.15, and the minimum below gives 630 / 1000 = 0.63.
        float maxVelocity = ((int) ((1575.0f * density) + 0.5f)) / 1000.0f;
        maximumVelocity[0] = maxVelocity;
        maximumVelocity[1] = maxVelocity;
        float minVelocity = ((int) ((density * 315.0f) + 0.5f)) / 1000.0f;
        minimumVelocity[0] = minVelocity;
        minimumVelocity[1] = minVelocity;
        maximumEdges[0] = Float.MAX_VALUE;
        maximumEdges[1] = Float.MAX_VALUE;
        // The edge zone is 20% of the touched view's size on each axis, and the relative velocity
        // 0.001 is multiplied by the target's size, so a 1000 px list gives a base speed of 1.0 px
        // per ms.
        relativeEdges[0] = 0.2f;
        relativeEdges[1] = 0.2f;
        relativeVelocity[0] = 0.001f;
        relativeVelocity[1] = 0.001f;
        ScrollState scrollState = this.mScrollState;
        // Start time begins at the smallest long and stop time at -1, with 500 ms ramps in both
        // directions.
        scrollState.startTime = Long.MIN_VALUE;
        scrollState.stopTime = -1L;
        scrollState.deltaTime = 0L;
        scrollState.rampUpDuration = 500;
        scrollState.rampDownDuration = 500;
        this.mListView = scrollableListView;
    }

    /**
     * The max test comes first, so if min were greater than max the result could fall below min;
     * for example clamp(5, 0, 3) gives 3.
     */
    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Returns how deep a position lies inside an edge zone, from 0 at the zone's inner border to 1
     * at the edge. With edgeSize 100, position 25 gives 0.75. A negative position means the touch
     * is past the edge and counts as 1 only while an animation runs.
     */
    public final float computeEdgeValue(float position, float edgeSize) {
        if (edgeSize == 0.0f || position >= edgeSize) {
            return 0.0f;
        }
        if (position >= 0.0f) {
            return 1.0f - (position / edgeSize);
        }
        if (this.mIsAnimationRunning) {
            return 1.0f;
        }
        return 0.0f;
    }

    // Scroll velocity along one axis for a touch at the given position inside a view of the given size
    public final float computeScrollDelta(float position, float size, float targetSize, int axis) {
        // Example: size 1000 gives a 200 px zone. For y = 950 the leading value is 0 and the
        // trailing value for 50 is 0.75, so edgeValue is 0.75, which squares to 0.5625. With a
        // 1000 px target that is 0.5625 px per ms, which the clamp raises to the 0.63 minimum at
        // density 2.
        float edgeSize = clamp(this.mRelativeEdges[axis] * size, 0.0f, this.mMaximumEdges[axis]);
        float leading = computeEdgeValue(position, edgeSize);
        float edgeValue = computeEdgeValue(size - position, edgeSize) - leading;
        float value;
        // The AccelerateInterpolator with its default factor squares its input, so speed grows
        // slowly near the zone's inner border. A negative value is negated before interpolation so
        // the curve stays symmetric toward the start edge.
        if (edgeValue < 0.0f) {
            value = clamp(-this.mVelocityXInterpolator.getInterpolation(-edgeValue), -1.0f, 1.0f);
        } else if (!(edgeValue > 0.0f)) {
            value = 0.0f;
        } else {
            value = clamp(this.mVelocityXInterpolator.getInterpolation(edgeValue), -1.0f, 1.0f);
        }
        if (value == 0.0f) {
            return 0.0f;
        }
        float relativeVelocity = this.mRelativeVelocity[axis];
        float minimumVelocity = this.mMinimumVelocity[axis];
        float maximumVelocity = this.mMaximumVelocity[axis];
        float targetVelocity = relativeVelocity * targetSize;
        if (value > 0.0f) {
            return clamp(value * targetVelocity, minimumVelocity, maximumVelocity);
        }
        // The magnitude is clamped and the sign is put back afterwards, so the minimum speed
        // applies in both directions.
        return -clamp(-value * targetVelocity, minimumVelocity, maximumVelocity);
    }

    public final boolean shouldAnimate() {
        ScrollState scrollState = this.mScrollState;
        int direction;
        // Only the vertical velocity decides, and only through its sign.
        int sign = (scrollState.velocityY > 0.0f ? 1 : (scrollState.velocityY == 0.0f ? 0 : -1));
        if (sign == 0) {
            direction = 0;
        } else {
            direction = (int) (scrollState.velocityY / Math.abs(scrollState.velocityY));
        }
        if (direction != 0) {
            ListView scrollableListView = this.mListView;
            int count = scrollableListView.getCount();
            if (count != 0) {
                int childCount = scrollableListView.getChildCount();
                int firstVisiblePosition = scrollableListView.getFirstVisiblePosition();
                if (direction > 0) {
                    // Downward motion is possible while items remain past the last visible one or
                    // the last child still reaches below the list's bottom.
                    if (firstVisiblePosition + childCount < count || scrollableListView.getChildAt(childCount - 1).getBottom() > scrollableListView.getHeight()) {
                        return true;
                    }
                } else if (direction < 0 && (firstVisiblePosition > 0 || scrollableListView.getChildAt(0).getTop() < 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void updateScrollState() {
        if (this.mEnqueueRunOnAnimation) {
            this.mIsAnimationRunning = false;
            return;
        }
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        // The time since start is clamped into 0 to rampDownDuration; for example 300 ms stays
        // 300, 800 ms becomes 500, and a negative value becomes 0.
        int elapsed = (int) (currentAnimationTimeMillis - this.mScrollState.startTime);
        int min = elapsed > this.mScrollState.rampDownDuration ? this.mScrollState.rampDownDuration : elapsed < 0 ? 0 : elapsed;
        this.mScrollState.rampDownTime = min;
        this.mScrollState.stopValue = this.mScrollState.valueAt(currentAnimationTimeMillis);
        this.mScrollState.stopTime = currentAnimationTimeMillis;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.mEnabled) {
            // Masked actions 0 to 3 are down, up, move and cancel. Only down and move go on to
            // compute velocities; every other action returns at once.
            switch (motionEvent.getActionMasked()) {
                case 0:
                    this.mIsMobile = true;
                    this.mAlreadyDelayed = false;
                    break;
                case 1:
                    updateScrollState();
                    return false;
                case 2:
                    break;
                case 3:
                    updateScrollState();
                    return false;
                default:
                    return false;
            }
            // Positions and zone sizes come from the touched view, while the velocity scale comes
            // from the size of mView.
            float x = motionEvent.getX();
            float width = (float) view.getWidth();
            View target = this.mView;
            float width2 = (float) target.getWidth();
            float y = motionEvent.getY();
            float height = (float) view.getHeight();
            float height2 = (float) target.getHeight();
            this.mScrollState.velocityX = computeScrollDelta(x, width, width2, 0);
            this.mScrollState.velocityY = computeScrollDelta(y, height, height2, 1);
            if (!this.mIsAnimationRunning && shouldAnimate()) {
                if (this.mEdgeScrollRunnable == null) {
                    this.mEdgeScrollRunnable = new ActivityMatchTask(this, (byte) 4);
                }
                this.mIsAnimationRunning = true;
                this.mEnqueueRunOnAnimation = true;
                // After a down, the first start is posted with a tap-timeout delay so a quick tap
                // does not scroll; later starts in the same gesture run at once.
                if (this.mAlreadyDelayed || this.mDelay <= 0) {
                    this.mEdgeScrollRunnable.run();
                } else {
                    target.postOnAnimationDelayed(this.mEdgeScrollRunnable, (long) this.mDelay);
                }
                this.mAlreadyDelayed = true;
            }
        }
        // Always returns false, so the touch is never consumed and the list still gets every
        // event.
        return false;
    }
}
