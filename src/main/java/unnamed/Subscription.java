/*
 * Links a config and a callback to a Dispatcher owner. detach removes the subscription from the
 * owner and from its core's queues, then redispatches. setRequested recomputes whether the
 * subscription is enabled.
 */
package unnamed;

public final class Subscription {
    public final SubscriptionConfig config;
    public final Callback2 callback;
    public Dispatcher owner;
    public boolean enabled;
    public boolean requested;

    public Subscription(SubscriptionConfig config, Callback2 callback) {
        config.getClass();
        boolean enabledByDefault = config.enabledByDefault;
        this.callback = callback;
        enabled = enabledByDefault;
        this.config = config;
        // Starts requested and enabled at the config default; owner stays null until set
        // elsewhere.
        this.requested = true;
    }

    public final void detach() {
        Dispatcher owner = this.owner;
        // Acts only while attached and still in the owner's set, so a second detach does nothing.
        if (owner != null && owner.subscriptions.remove(this)) {
            Dispatcher2 dispatcher = owner.core;
            // If this is the one being served, the core's current entry and state are cleared, so
            // no removed subscription stays active.
            if (this == dispatcher.current) {
                if (dispatcher.state == -1) {
                    config.getClass();
                }
                dispatcher.current = null;
                dispatcher.state = 0;
                dispatcher.currentConfig = null;
            }
            dispatcher.queue.remove(this);
            dispatcher.waiting.remove(this);
            this.owner = null;
            // Redispatching lets the next queued subscription proceed.
            dispatcher.dispatch();
        }
    }

    public final void setRequested(boolean requested) {
        this.requested = requested;
        // Enabled requires both flags: with enabledByDefault false it stays false whatever is
        // requested, and dispatch runs only when the value changes.
        boolean newEnabled = requested && config.enabledByDefault;
        if (enabled != newEnabled) {
            enabled = newEnabled;
            Dispatcher owner = this.owner;
            if (owner != null) {
                owner.core.dispatch();
            }
        }
    }
}
