/*
 * Runs one of three deferred jobs chosen by kind, which also fixes how the shared untyped fields
 * are read. Kinds 0 and 1 are once-a-second countdowns. While the dialog shows, each run compares
 * the deadline in a one-element array with the clock, shows the seconds left and reposts itself on
 * the handler. At or past the deadline it shows a fixed message and runs the expiry callback
 * instead of reposting. Kind 2 sends a request through the client and completes the task with the
 * parsed bundle or with the IOException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import java.io.IOException;
import java.io.Serializable;

public final class DeferredUpdater implements Runnable {
    /**
     * Selects the branch in run. Only the chosen constructor sets it, so the casts in each branch
     * match the types stored.
     */
    public final byte kind;
    public final Object context;
    public final Object owner;
    public final Serializable timeData;
    public final Object view;
    public final Serializable runnables;
    public final Object handler;

    /**
     * Kind 0 countdown. Only the parameter order, with the deadline before the view, tells it
     * apart from the kind 1 constructor.
     */
    public DeferredUpdater(final TeamFragment fragment, final AlertDialog2 dialog, final long[] deadline,
                           final TextView textView, final Runnable[] onExpired, final Handler handler) {
        this.kind = 0;
        this.owner = dialog;
        this.timeData = deadline;
        this.view = textView;
        this.runnables = onExpired;
        this.handler = handler;
        this.context = fragment;
    }

    public DeferredUpdater(final TeamFragment fragment, final AlertDialog2 dialog, final TextView textView,
                           final long[] deadline, final Runnable[] onExpired, final Handler handler) {
        this.kind = 1;
        this.owner = dialog;
        this.view = textView;
        this.timeData = deadline;
        this.runnables = onExpired;
        this.handler = handler;
        this.context = fragment;
    }

    /**
     * Kind 2. The three strings and the bundle reach sendRequest in this order, and the task
     * receives the outcome.
     */
    public DeferredUpdater(final ServiceClient client, final String first, final String second,
                           final String third, final Bundle bundle, final CompletionSource task) {
        this.kind = 2;
        this.owner = client;
        this.timeData = first;
        this.view = second;
        this.runnables = third;
        this.handler = bundle;
        this.context = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final TeamFragment fragment = (TeamFragment) this.context;
                // Once the dialog is hidden the loop ends, because nothing is reposted.
                if (((AlertDialog2) this.owner).isShowing()) {
                    // The deadline is read through the array on every tick, so changing element 0
                    // moves the deadline of a countdown already running.
                    final long remaining = ((long[]) this.timeData)[0] - System.currentTimeMillis();
                    final TextView textView = (TextView) this.view;
                    if (remaining <= 0L) {
                        if (textView != null) {
                            textView.setText(fragment.getString(2131888459));
                        }
                        // The callback is read only at expiry, so it can be set after the
                        // countdown starts. A null callback is skipped.
                        final Runnable runnable = ((Runnable[]) this.runnables)[0];
                        if (runnable != null) {
                            runnable.run();
                        }
                    } else {
                        // Remaining time rounded up to whole seconds
                        final long seconds = (remaining + 999L) / 1000L;
                        if (textView != null) {
                            textView.setText(fragment.getString(2131888464, seconds));
                        }
                        ((Handler) this.handler).postDelayed((Runnable) this, 1000L);
                    }
                    return;
                }
                return;
            }
            case 1: {
                final TeamFragment fragment = (TeamFragment) this.context;
                final TextView textView = (TextView) this.view;
                // Unlike kind 0, a null view stops this countdown at once, so its expiry callback
                // never runs.
                if (((AlertDialog2) this.owner).isShowing() && textView != null) {
                    final long remaining = ((long[]) this.timeData)[0] - System.currentTimeMillis();
                    if (remaining <= 0L) {
                        textView.setText((CharSequence) fragment.getString(2131888459));
                        final Runnable runnable = ((Runnable[]) this.runnables)[0];
                        if (runnable != null) {
                            runnable.run();
                        }
                    } else {
                        // Truncates instead of rounding up. With 1500 ms left this shows 1, where
                        // kind 0 shows 2, and with 999 ms left it shows 0 while still reposting.
                        textView.setText((CharSequence) fragment.getString(2131888464, remaining / 1000L));
                        ((Handler) this.handler).postDelayed((Runnable) this, 1000L);
                    }
                }
                return;
            }
            default: {
                final ServiceClient client = (ServiceClient) this.owner;
                final String first = (String) this.timeData;
                final String second = (String) this.view;
                final String third = (String) this.runnables;
                final Bundle bundle = (Bundle) this.handler;
                final CompletionSource completionSource = (CompletionSource) this.context;
                try {
                    client.sendRequest(first, second, third, bundle);
                    // Parsing reads the same bundle that was passed to sendRequest. Only an
                    // IOException reaches the task; any other exception propagates out of run.
                    completionSource.setResult(((ResponseParser) client.responseParser).parse(bundle));
                } catch (IOException exception) {
                    completionSource.setException(exception);
                }
                return;
            }
        }
    }
}
