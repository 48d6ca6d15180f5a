package com.huawei.hms.framework.common;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Stand-in for the Huawei SDK's bounded queue: the oldest element leaves when it is full. */
public class LimitQueue<E> extends ConcurrentLinkedQueue<E> {
    private final int limit;

    public LimitQueue(int limit, boolean unused) {
        this.limit = limit;
    }

    @Override
    public boolean offer(E element) {
        while (size() >= limit) {
            poll();
        }
        return super.offer(element);
    }
}
