package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * action decides both how target is cast and which call is made. A target of the wrong type for
 * its action fails with ClassCastException.
 */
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
     * This constructor fixes action 3, the RecyclerView branch.
     */
    public ResultDispatchTask(final int value, final AppRecyclerView target) {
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
                final TypefaceCallback callback = ((FontRequest)target).callback;
                // When no callback is set, the failure code is silently dropped.
                if (callback != null) {
                    callback.onFailed(value);
                }
                break;
            }
            case 1: {
                ((com.google.android.material.datepicker.k)target).p1.l0(value);
                break;
            }
            case 2: {
                ((IntListener)target).accept(value);
                break;
            }
            case 3: {
                ((RecyclerView)target).l0(value);
                break;
            }
            // Any action other than 0–3 treats target as a ConnectionManager.
            default: {
                ((ConnectionManager)target).notifyState(value);
                break;
            }
        }
    }
}
