package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** Binds a back handler to the owner whose lifecycle decides when it is registered. */
public final class OwnerBinding implements Callback2 {
    public final SubscriptionConfig config;
    public final LifecycleOwner owner;

    public OwnerBinding(SubscriptionConfig config, LifecycleOwner owner) {
        this.config = config;
        this.owner = owner;
    }
}
