package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.customview.widget.ViewDragHelper;

import cn.ixmetec.hxhapp.ui.authenticator.AuthenticatorActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.commons.lang3.reflect.MethodUtils;

/**
 * Steps of the authenticator and of views: kind 0 reloads the stored accounts into the list (off the main thread), kinds
 * 1 and 2 tell whether a scanned account was added; kind 3 redraws the authenticator's codes every second
 * while the screen is resumed; kind 5 lets a bottom sheet finish settling to the state its
 * ResultDispatcher holds (the bottom-sheet version of DeferredTask2 kind 14); kind 4 is one step of
 * AutoScrollListener's edge scrolling of a list.
 */
public final class ActivityMatchTask implements Runnable {
    public final Object owner;
    public final byte kind;

    public ActivityMatchTask(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((AuthenticatorActivity) owner).adapter.reload();
                return;
            case 1: {
                AuthenticatorActivity activity = (AuthenticatorActivity) owner;
                ToastUtil.show(activity, "已添加");
                return;
            }
            case 2: {
                AuthenticatorActivity activity = (AuthenticatorActivity) owner;
                ToastUtil.show(activity, "添加失败");
                return;
            }
            case 3: {
                AuthenticatorActivity activity = (AuthenticatorActivity) owner;
                activity.adapter.notifyDataSetChanged();
                activity.handler.postDelayed(this, 1000L);
                return;
            }
            case 4: {
                // One edge auto-scroll step: runs again on the next animation frame until the
                // scroll state finishes or the list can move no further that way.
                AutoScrollListener listener = (AutoScrollListener) owner;
                if (!listener.mIsAnimationRunning) {
                    return;
                }
                ScrollState state = listener.mScrollState;
                if (listener.mEnqueueRunOnAnimation) {
                    listener.mEnqueueRunOnAnimation = false;
                    state.start();
                }
                if (state.isFinished() || !listener.shouldAnimate()) {
                    listener.mIsAnimationRunning = false;
                    return;
                }
                if (listener.mIsMobile) {
                    // The list stops tracking the finger once it scrolls by itself.
                    listener.mIsMobile = false;
                    long now = SystemClock.uptimeMillis();
                    MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                    listener.mView.onTouchEvent(cancel);
                    cancel.recycle();
                }
                state.computeScrollDelta();
                listener.mListView.scrollListBy(state.deltaY);
                listener.mView.postOnAnimation(this);
                return;
            }
            case 5: {
                ResultDispatcher rd = (ResultDispatcher) owner;
                rd.replace = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) rd.owner;
                try {
                    ViewDragHelper dragHelper = (ViewDragHelper) FieldUtils.readField(behavior, "viewDragHelper", true);
                    if (dragHelper != null && dragHelper.continueSettling(true)) {
                        rd.postUpdate(rd.requestId);
                    } else if ((Integer) FieldUtils.readField(behavior, "state", true) == BottomSheetBehavior.STATE_SETTLING) {
                        MethodUtils.invokeMethod(behavior, true, "setStateInternal", rd.requestId);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
