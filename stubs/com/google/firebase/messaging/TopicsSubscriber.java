package com.google.firebase.messaging;

import java.util.ArrayDeque;

/** Stand-in for the messaging topic subscriptions waiting to be synced; no messaging server is reachable. */
public class TopicsSubscriber {
    public final ArrayDeque<String> pending = new ArrayDeque<>();
    public boolean syncing;
    public long nextSyncDelay = -1L;

    public synchronized String nextPending() {
        return pending.peek();
    }

    public synchronized void scheduleSync(long delaySeconds) {
        syncing = true;
        nextSyncDelay = delaySeconds;
    }
}
