/*
 * Runnable that passes one stored int to a target picked by the action code when it runs: 0
 * reports a typeface failure, 1 and 3 smooth-scroll a list, 2 feeds an IntListener, and any other
 * code notifies a ConnectionManager. The target is cast to the type its action expects, so a
 * mismatch throws ClassCastException.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

import org.apache.commons.lang3.reflect.FieldUtils;

public final class ResultDispatchTask implements Runnable
{
    public final byte action;
    public final Object target;
    public final int value;
    
    public ResultDispatchTask(final byte action, final Object target, final int value) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    /**
     * Shorthand for action 3 with a RecyclerView target.
     */
    public ResultDispatchTask(final int value, final RecyclerView target) {
        this.action = 3;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        final byte action = this.action;
        final int value = this.value;
        final Object target = this.target;
        switch (action) {
            case 0: {
                final TypefaceCallback callback = (TypefaceCallback) target;
                // Action 0 is the only case that tolerates a null target.
                if (callback != null) {
                    callback.onFailed(value);
                }
                break;
            }
            case 1: {
                // The calendar's month list, kept private by the served material.
                try {
                    ((RecyclerView) FieldUtils.readField((MaterialCalendar) target, "recyclerView", true)).smoothScrollToPosition(value);
                } catch (IllegalAccessException e) {
                    // readField with forceAccess true reaches the private field, and an access
                    // failure is rethrown unchecked.
                    throw new IllegalStateException(e);
                }
                break;
            }
            case 2: {
                ((IntListener)target).accept(value);
                break;
            }
            case 3: {
                ((RecyclerView)target).smoothScrollToPosition(value);
                break;
            }
            // Every code outside 0 to 3, negative ones included, lands here.
            default: {
                ((ConnectionManager)target).notifyState(value);
                break;
            }
        }
    }
}
