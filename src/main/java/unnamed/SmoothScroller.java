/*
 * Drives a RecyclerView smooth scroll toward targetPosition, one animation step at a time.
 * onAnimation receives the distance just scrolled. While a run is pending and no target view is
 * known, it passes the vector's signs to recyclerView.h0. Once the target view is found, it
 * finishes with onSeekTargetStep. Otherwise it loads the next leg of travel into action and
 * applies it. The code casts this to androidx.recyclerview.widget.d to use its o, p and k_2
 * fields, and stop resets all of this state.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SmoothScroller {
    /**
     * The per-step action object. Its position, dx, dy, duration, interpolator and changed fields
     * are filled during a step and then handed to apply.
     */
    public final SoundPlayer action;
    public boolean pendingRun;
    public androidx.recyclerview.widget.k layoutManager;
    public View targetView;
    public RecyclerView recyclerView;
    public boolean running;
    public boolean started;
    /**
     * -1 means there is no target, and onAnimation calls stop when it sees -1.
     */
    public int targetPosition = -1;

    public SmoothScroller() {
        SoundPlayer soundPlayer = new SoundPlayer();
        soundPlayer.position = -1;
        soundPlayer.changed = false;
        soundPlayer.consecutiveUpdates = 0;
        soundPlayer.dx = 0;
        soundPlayer.dy = 0;
        soundPlayer.duration = Integer.MIN_VALUE;
        soundPlayer.interpolator = null;
        this.action = soundPlayer;
    }

    public abstract void onSeekTargetStep(View view, SoundPlayer soundPlayer);

    /**
     * Returns null with a warning when the layout manager is not a ScrollVectorSource. Callers
     * treat null as no usable direction: they skip the h0 call, or record the position and stop.
     */
    public PointF computeScrollVectorForPosition(int i) {
        androidx.recyclerview.widget.k manager = this.layoutManager;
        if (manager instanceof ScrollVectorSource) {
            return ((ScrollVectorSource) manager).getScrollVector(i);
        }
        Log.w("RecyclerView", "You should override computeScrollVectorForPosition when the LayoutManager does not implement " + ScrollVectorSource.class.getCanonicalName());
        return null;
    }

    public final void onAnimation(int i, int i2) {
        PointF computeScrollVectorForPosition;
        RecyclerView recyclerView = this.recyclerView;
        int i3 = this.targetPosition;
        if (i3 == -1 || recyclerView == null) {
            stop();
        }
        // Runs only when a run is pending and the target view is not yet known. The vector's signs
        // go to h0, so (0.3, -2) becomes (1, -1). A zero vector is skipped.
        if (this.pendingRun && this.targetView == null && this.layoutManager != null && (computeScrollVectorForPosition = computeScrollVectorForPosition(this.targetPosition)) != null) {
            float f = computeScrollVectorForPosition.x;
            if (f != 0.0f || computeScrollVectorForPosition.y != 0.0f) {
                recyclerView.h0((int) Math.signum(f), (int) Math.signum(computeScrollVectorForPosition.y), null);
            }
        }
        // Cleared on every step. It is set again at the end only when the action holds a position.
        this.pendingRun = false;
        View view = this.targetView;
        SoundPlayer soundPlayer = this.action;
        if (view != null) {
            this.recyclerView.getClass();
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = RecyclerView.N(view);
            // The target counts as reached only when the holder's d() value equals targetPosition.
            // Otherwise the view is dropped and the search continues.
            if ((holder != null ? holder.d() : -1) == this.targetPosition) {
                View view2 = this.targetView;
                RecyclerViewState recyclerViewState = recyclerView.p1;
                // Final step: the subclass fills action for the target view, the action is
                // applied, and scrolling stops.
                onSeekTargetStep(view2, soundPlayer);
                soundPlayer.apply(recyclerView);
                stop();
            } else {
                Log.e("RecyclerView", "Passed over target position while smooth scrolling.");
                this.targetView = null;
            }
        }
        if (this.running) {
            RecyclerViewState recyclerViewState2 = recyclerView.p1;
            androidx.recyclerview.widget.d scroller = (androidx.recyclerview.widget.d) this;
            if (scroller.recyclerView.n.w() == 0) {
                scroller.stop();
            } else {
                int i4 = scroller.o;
                // The remaining distances o and p shrink by the amount just scrolled and clamp to
                // 0 on reaching or crossing zero. With o = 500 and i = 120 the result is 380. With
                // o = 100 and i = 150 the result is -50, whose product with 100 is negative, so o
                // becomes 0.
                int i5 = i4 - i;
                if (i4 * i5 <= 0) {
                    i5 = 0;
                }
                scroller.o = i5;
                int i6 = scroller.p;
                int i7 = i6 - i2;
                if (i6 * i7 <= 0) {
                    i7 = 0;
                }
                scroller.p = i7;
                // Both legs are used up, so a new leg is planned. The vector is scaled to unit
                // length and then by 10000, so (3, 4) gives o = 6000 and p = 8000. The action then
                // gets 7200 and 9600, which is 1.2 times these, plus 1.2 times the duration from
                // scroller.i(10000).
                if (i5 == 0 && i7 == 0) {
                    PointF computeScrollVectorForPosition2 = scroller.computeScrollVectorForPosition(scroller.targetPosition);
                    if (computeScrollVectorForPosition2 != null) {
                        float f2 = computeScrollVectorForPosition2.x;
                        if (f2 != 0.0f || computeScrollVectorForPosition2.y != 0.0f) {
                            float sqrt = (float) Math.sqrt((double) ((computeScrollVectorForPosition2.y * computeScrollVectorForPosition2.y) + (f2 * f2)));
                            float f3 = computeScrollVectorForPosition2.x / sqrt;
                            computeScrollVectorForPosition2.x = f3;
                            float f4 = computeScrollVectorForPosition2.y / sqrt;
                            computeScrollVectorForPosition2.y = f4;
                            scroller.k_2 = computeScrollVectorForPosition2;
                            scroller.o = (int) (f3 * 10000.0f);
                            scroller.p = (int) (f4 * 10000.0f);
                            int i8 = scroller.i(10000);
                            int i9 = (int) (((float) scroller.o) * 1.2f);
                            int i10 = (int) (((float) scroller.p) * 1.2f);
                            soundPlayer.dx = i9;
                            soundPlayer.dy = i10;
                            soundPlayer.duration = (int) (((float) i8) * 1.2f);
                            soundPlayer.interpolator = scroller.i;
                            soundPlayer.changed = true;
                        } else {
                            soundPlayer.position = scroller.targetPosition;
                            scroller.stop();
                        }
                    } else {
                        soundPlayer.position = scroller.targetPosition;
                        scroller.stop();
                    }
                }
            }
            // Read before apply is called. If a position was set and the scroller is still
            // running, pendingRun is set again and recyclerView.m1.b() is called.
            boolean z = soundPlayer.position >= 0;
            soundPlayer.apply(recyclerView);
            if (z && this.running) {
                this.pendingRun = true;
                recyclerView.m1.b();
            }
        }
    }

    /**
     * Does nothing unless running. It clears the distances and vector, sets recyclerView.p1.a to
     * -1 and forgets the target. It clears the layout manager's e field only if that field still
     * refers to this scroller, then drops both references, so the scroller must be attached again
     * before reuse.
     */
    public final void stop() {
        if (this.running) {
            this.running = false;
            androidx.recyclerview.widget.d scroller = (androidx.recyclerview.widget.d) this;
            scroller.p = 0;
            scroller.o = 0;
            scroller.k_2 = null;
            this.recyclerView.p1.a = -1;
            this.targetView = null;
            this.targetPosition = -1;
            this.pendingRun = false;
            androidx.recyclerview.widget.k manager = this.layoutManager;
            if (manager.e == this) {
                manager.e = null;
            }
            this.layoutManager = null;
            this.recyclerView = null;
        }
    }
}
