package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runnable whose work depends on kind; target, argument and count hold different values for each
 * kind, as set by the matching constructor.
 */
public final class DeferredTask implements Runnable {
   public final byte kind;
   public Object target;
   public Object argument;
   public int count;

    public DeferredTask(BottomSheetBehavior bottomSheetBehavior, View view, int i) {
        kind = 1;
        argument = bottomSheetBehavior;
        target = view;
        count = i;
    }

    public DeferredTask(t23 combinedFuture, int i, d33 inputFuture) {
        kind = 3;
        argument = combinedFuture;
        count = i;
        target = inputFuture;
    }

    public DeferredTask(TextView textView, Typeface typeface, int i) {
        kind = 0;
        target = textView;
        argument = typeface;
        count = i;
    }

    // Fields are filled in by the caller after construction
    public DeferredTask() {
        kind = 2;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TextView textView = (TextView) target;
                Typeface typeface = (Typeface) argument;
                int i = count;

                // Font variation settings are cleared while the typeface changes and restored afterwards
                String fontVariationSettings = textView.getFontVariationSettings();
                if (!TextUtils.isEmpty(fontVariationSettings)) {
                    md.a(textView, null);
                }
                textView.setTypeface(typeface, i);

                if (!TextUtils.isEmpty(fontVariationSettings)) {
                    md.a(textView, fontVariationSettings);
                }
                return;
            
            case 1:
                ((BottomSheetBehavior<?>) argument).P((View) target, count, false);
                return;
            
            case 2:
                // Returns without running anything when this task is already in uf1.a; failures
                // are passed to uf1.a instead of being thrown.
                if (uf1.a.contains(this)) return;
                try {
                    n13.c((String) target, count, (e13) argument);
                    return;
                } catch (Throwable th) {
                    uf1.a(this, th);
                    return;
                }
                
            default:
                t23 combined = (t23) argument;
                int index = count;
                Future future = (d33) target;
                boolean allMustSucceed = combined.c;
                AtomicInteger remaining = combined.d;
                ArrayList values = combined.b;

                // Nothing is stored once the combined future is done or its value list is null;
                // allMustSucceed is passed to the check.
                if (combined.isDone() || values == null) {
                    xu7.f("Future was done before all dependencies completed", allMustSucceed);
                    return;
                }

                try {
                    xu7.f("Tried to set value from future which is not done", future.isDone());

                    // Store the finished input's value at its index
                    values.set(index, u53.c(future));
                } catch (CancellationException e) {
                    // Cancellations, execution failures and runtime exceptions reach the combined
                    // future only when allMustSucceed is set; otherwise the slot keeps its earlier
                    // value. An Error always reaches it.
                    if (allMustSucceed) combined.cancel(false);
                } catch (ExecutionException e) {
                    if (allMustSucceed) combined.f.d(e.getCause());
                } catch (RuntimeException e) {
                    if (allMustSucceed) combined.f.d(e);
                } catch (Error e) {
                    combined.f.d(e);
                } finally {
                    // Every run counts down exactly once, on success or failure. With three
                    // inputs, the third to finish sees 0 and passes on a copy of the values list.
                    int left = remaining.decrementAndGet();
                    xu7.f("Less than 0 remaining futures", left >= 0);
                    if (left == 0) {
                        ArrayList currentValues = combined.b;
                        if (currentValues != null) {
                            combined.f.b(new ArrayList(currentValues));
                        } else {
                            xu7.f(null, combined.isDone());
                        }
                    }
                }
                return;
        }
    }
}
