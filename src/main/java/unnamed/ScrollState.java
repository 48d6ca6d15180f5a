package unnamed;

import android.view.animation.AnimationUtils;

/**
 * The speed curve of an edge auto-scroll: the share of the target velocity ramps up from the start
 * over rampUpDuration and back down over rampDownTime after a stop; each step turns the time since
 * the last step into pixel deltas.
 */
public final class ScrollState {
    public long startTime;
    public long stopTime;
    public long deltaTime;
    public int rampUpDuration;
    public int rampDownDuration;
    public int rampDownTime;
    public float stopValue;
    public float velocityX;
    public float velocityY;
    public int deltaX;
    public int deltaY;

    public void start() {
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.stopTime = -1L;
        this.deltaTime = this.startTime;
        this.stopValue = 0.5f;
        this.deltaX = 0;
        this.deltaY = 0;
    }

    public boolean isFinished() {
        return this.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > this.stopTime + this.rampDownTime;
    }

    /**
     * 0 before the start, rising to 0.5 over the ramp up; after a stop it goes from 1 - stopValue
     * to 1 over the ramp down.
     */
    public float valueAt(long time) {
        if (time < this.startTime) {
            return 0.0f;
        }
        if (this.stopTime < 0 || time < this.stopTime) {
            return 0.5f * AutoScrollListener.clamp((time - this.startTime) / (float) this.rampUpDuration, 0.0f, 1.0f);
        }
        float rampDown = this.rampDownTime == 0 ? 1.0f : AutoScrollListener.clamp((time - this.stopTime) / (float) this.rampDownTime, 0.0f, 1.0f);
        return (1.0f - this.stopValue) + this.stopValue * rampDown;
    }

    public void computeScrollDelta() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        float value = valueAt(now);
        // Peaks at the middle of the curve: 4v(1 - v) is 0 at 0 and 1 and 1 at 0.5.
        float scale = 4.0f * value * (1.0f - value);
        long elapsed = now - this.deltaTime;
        this.deltaTime = now;
        this.deltaX = (int) (elapsed * scale * this.velocityX);
        this.deltaY = (int) (elapsed * scale * this.velocityY);
    }
}
