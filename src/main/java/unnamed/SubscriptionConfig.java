package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A back handler as a screen adds it: whether it takes back events, the subscriptions made for it
 * and what closes them. A completed back event runs handleOnBackPressed.
 */
public abstract class SubscriptionConfig {
    public boolean enabledByDefault;
    public final ArrayList handles = new ArrayList();
    public final CopyOnWriteArrayList closeables = new CopyOnWriteArrayList();
    /** The metadata loader when this holds an emoji font configuration. */
    public Object loader;

    public SubscriptionConfig(boolean enabled) {
        this.enabledByDefault = enabled;
    }

    public abstract void handleOnBackPressed();

    public final void complete() {
        handleOnBackPressed();
    }
}
