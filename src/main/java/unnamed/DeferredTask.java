/*
 * Runs one of several unrelated jobs chosen by the kind byte that each constructor sets, reusing
 * the generic target, argument, count and extra fields differently per kind. Kind 0 reapplies a
 * typeface, kind 1 calls startSettling on a BottomSheetBehavior by reflection, kind 2 calls
 * ObjectController.obtain under FailureGuard, and kind 6 passes a SafeIntent to a
 * SafeIntentReceiver. Any other kind, such as 3 from the ListFuture constructor, copies one
 * finished input future's value into a combined future's list and completes the combined future
 * when the last input arrives.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;
import com.huawei.secure.android.common.intent.SafeIntent;

import org.apache.commons.lang3.reflect.MethodUtils;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class DeferredTask implements Runnable {
   public final byte kind;
   public Object target;
   public Object argument;
   public int count;
   public Object extra;
   /** Whether the social SDK's deferred start (CompositeHandler.startDeferredInit) has run. */
   public static Boolean started = Boolean.FALSE;

    public DeferredTask(BottomSheetBehavior bottomSheetBehavior, View view, int i) {
        kind = 1;
        argument = bottomSheetBehavior;
        target = view;
        count = i;
    }

    public DeferredTask(ListFuture combinedFuture, int i, ListenableFuture inputFuture) {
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

    /**
     * Leaves count at 0. For kind 6, target is the receiver, argument the Context and extra the
     * SafeIntent.
     */
    public DeferredTask(Object target, Object argument, Object extra, byte kind, boolean marker) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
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
                    textView.setFontVariationSettings(null);
                }
                // count is passed as the style argument of setTypeface.
                textView.setTypeface(typeface, i);

                if (!TextUtils.isEmpty(fontVariationSettings)) {
                    textView.setFontVariationSettings(fontVariationSettings);
                }
                return;
            
            case 1:
                try {
                    // The true argument forces access, so startSettling(View, int, boolean) is
                    // reached even when it is not public. Any reflective failure is rethrown
                    // unchecked as IllegalStateException.
                    MethodUtils.invokeMethod(argument, true, "startSettling", new Object[]{target, count, false},
                            new Class[]{View.class, int.class, boolean.class});
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            
            case 2:
                // Returns without running anything when this task is already in FailureGuard.disabledObjects; failures
                // are passed to FailureGuard.handle instead of being thrown.
                if (FailureGuard.disabledObjects.contains(this)) return;
                try {
                    ObjectController.obtain((String) target, count, (ObjectController.Receiver) argument);
                    return;
                } catch (Throwable th) {
                    FailureGuard.handle(this, th);
                    return;
                }
                
            case 6:
                // A broadcast that passed the intent check is handled off the main thread.
                ((SafeIntentReceiver) target).onReceiveMsg((Context) argument, (SafeIntent) extra);
                return;
            default:
                ListFuture combined = (ListFuture) argument;
                int index = count;
                Future future = (ListenableFuture) target;
                // allMustSucceed, remaining and values are all read from the combined ListFuture.
                boolean allMustSucceed = combined.c;
                AtomicInteger remaining = combined.d;
                ArrayList values = combined.b;

                // Nothing is stored once the combined future is done or its value list is null;
                // the check accepts allMustSucceed or a cancelled combined future.
                if (combined.isDone() || values == null) {
                    Preconditions.checkState(allMustSucceed || combined.isCancelled(), "Future was done before all dependencies completed");
                    return;
                }

                try {
                    // The done check guarantees that getUninterruptibly returns at once instead of
                    // blocking.
                    Preconditions.checkState(future.isDone(), "Tried to set value from future which is not done");

                    // Store the finished input's value at its index
                    values.set(index, Uninterruptibles.getUninterruptibly(future));
                } catch (CancellationException e) {
                    // With allMustSucceed, a cancelled input cancels the combined future and a
                    // failed input fails it; otherwise the slot keeps its earlier value. An Error
                    // always fails the combined future.
                    if (allMustSucceed) combined.cancel(false);
                } catch (ExecutionException e) {
                    if (allMustSucceed) combined.f.setException(e.getCause());
                } catch (RuntimeException e) {
                    if (allMustSucceed) combined.f.setException(e);
                } catch (Error e) {
                    combined.f.setException(e);
                } finally {
                    // Every input decrements the counter, whether it succeeded or failed. With
                    // three inputs it goes 3 to 2 to 1 to 0, and the input that reaches 0
                    // publishes a copy of the value list.
                    int left = remaining.decrementAndGet();
                    Preconditions.checkState(left >= 0, "Less than 0 remaining futures");
                    if (left == 0) {
                        ArrayList currentValues = combined.b;
                        if (currentValues != null) {
                            combined.f.set(new ArrayList(currentValues));
                        } else {
                            Preconditions.checkState(combined.isDone());
                        }
                    }
                }
                return;
        }
    }
}
