/*
 * Coordinates back-press handling: it holds a fallback Runnable, builds a SubscriberWrapper
 * dispatcher on first use, registers platform back-invoked inputs, and adds callbacks bound to a
 * lifecycle. addCallback records a Subscription on the entry, pushes it to the front of the
 * dispatcher stack and dispatches, then observes the owner's lifecycle. The AutoCloseable stored
 * on the entry removes that observer.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OnBackPressedHelper
{

    public final Runnable fallbackCallback;
    public final RuleFilter dispatcherLazy;

    public OnBackPressedHelper(Runnable fallbackCallback)
    {
        this.fallbackCallback = fallbackCallback;

        // TransactionRunnable kind 11 bound to this helper is the supplier that RuleFilter calls
        // to build the dispatcher.
        TransactionRunnable supplier = new TransactionRunnable(this, (byte) 11);

        this.dispatcherLazy = new RuleFilter(supplier);
    }

    // Created lazily on first use
    public final SubscriberWrapper getDispatcher()
    {
        return (SubscriberWrapper) this.dispatcherLazy.getValue();
    }

    /**
     * Registers inputs for the given platform dispatcher at priority 0 and at priority 1000000.
     */
    public final void registerOnBackInvoked(OnBackInvokedDispatcher newDispatcher)
    {
        SubscriberWrapper wrapper = getDispatcher();

        // The same platform dispatcher is added twice, at priority 0 and at priority 1000000, with
        // second arguments 1 and 0 respectively.
        wrapper.helper.addInput(new BackInvokedInput(newDispatcher, 0), 1);

        SubscriberWrapper wrapper2 = getDispatcher();

        wrapper2.helper.addInput(new BackInvokedInput(newDispatcher, 1000000), 0);
    }

    /**
     * Adds a callback tied to the owner's lifecycle; nothing is added once that lifecycle is destroyed.
     */
    public final void addCallback(final SubscriptionConfig subscriptionEntry, LifecycleOwner owner)
    {
        Objects.requireNonNull(subscriptionEntry);
        Lifecycle lifecycle = owner.getLifecycle();

        // For a destroyed owner nothing is recorded, observed or registered.
        if (lifecycle.getCurrentState() != Bound.DESTROYED) {
            OwnerBinding binding = new OwnerBinding(subscriptionEntry, owner);
            Subscription subscription =
                    new Subscription(subscriptionEntry, binding);

            ((ArrayList) subscriptionEntry.handles).add(subscription);

            subscription.setRequested(false);

            Dispatcher wrapper = getDispatcher().helper;
            wrapper.getClass();

            // Only when the subscriptions set reports the entry as new is it pushed onto the
            // stack; otherwise the code goes straight to lifecycle observation.
            if (wrapper.subscriptions.add(subscription)) {
                Dispatcher2 dispatcher = wrapper.core;
                boolean isRegistered = subscription.owner != null;

                if (isRegistered) {
                    ExceptionThrower4.throwIllegalArgumentAppended(subscription, "' is already registered with a dispatcher", "Handler '");
                    return;
                } else {
                    // addFirst puts the newest callback at the front of the stack. Setting owner
                    // afterwards makes a later registration of the same subscription take the
                    // already-registered branch.
                    dispatcher.stack.addFirst(subscription);
                    subscription.owner = wrapper;
                    dispatcher.dispatch();
                }
            }

            SubscriptionObserver lifecycleEventObserver = new SubscriptionObserver(subscription, this, lifecycle);
            lifecycle.addObserver(lifecycleEventObserver);

            // The closeable undoes only the observer registration and is kept in the entry's
            // closeables so it can be closed later.
            final AutoCloseable closeable = () -> lifecycle.removeObserver(lifecycleEventObserver);

            ((CopyOnWriteArrayList) subscriptionEntry.closeables).add(closeable);

        }
    }
}
