/*
 * Pairs a BroadcastReceiver with its IntentFilter, plus two flags that callers set. toString shows
 * both and appends DEAD when dead is set, for example "Receiver{r filter=f DEAD}".
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
    public boolean registered;
    public boolean dead;
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;

    public ReceiverRecord(BroadcastReceiver receiver, IntentFilter filter) {
        this.filter = filter;
        this.receiver = receiver;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder(128);
        builder.append("Receiver{");
        builder.append(this.receiver);
        builder.append(" filter=");
        builder.append(this.filter);
        if (this.dead) {
            builder.append(" DEAD");
        }

        builder.append("}");
        return builder.toString();
    }
}
