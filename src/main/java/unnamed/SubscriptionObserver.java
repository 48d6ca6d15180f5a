package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows the owner of a back subscription: it takes back events while the owner is started, and
 * is removed for good when the owner is destroyed.
 */
public final class SubscriptionObserver implements LifecycleEventObserver {
    public final Subscription subscription;
    public final OnBackPressedHelper helper;
    public final Lifecycle lifecycle;

    public SubscriptionObserver(Subscription subscription, OnBackPressedHelper helper, Lifecycle lifecycle) {
        this.subscription = subscription;
        this.helper = helper;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            subscription.setRequested(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            subscription.setRequested(false);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            subscription.detach();
            subscription.config.handles.remove(subscription);
            lifecycle.removeObserver(this);
        }
    }
}
