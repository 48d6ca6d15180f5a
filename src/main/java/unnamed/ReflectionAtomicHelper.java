/*
 * Carries out the atomic operations a future state needs on its waiter list, listener list and
 * value, each through a field updater passed in at construction. Writes to a waiter node's link
 * and thread use lazySet. Changes to the waiter head, listener list and value go through CasHelper
 * compare-and-set or getAndSet. The two getAndSet methods swap in a tombstone, so the caller
 * receives the whole list as it stood, and later compare-and-sets expecting an older head fail.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * {@link AtomicHelper} based on {@link AtomicReferenceFieldUpdater}.
 */
public final class ReflectionAtomicHelper extends AtomicHelper {

  public final AtomicReferenceFieldUpdater<WaiterNode, Thread> threadUpdater;
  public final AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> waiterNextUpdater;
  public final AtomicReferenceFieldUpdater<FutureState, WaiterNode> waiterHeadUpdater;
  public final AtomicReferenceFieldUpdater<FutureState, ListenerNode> listenersUpdater;
  public final AtomicReferenceFieldUpdater<FutureState, Object> valueUpdater;

  public ReflectionAtomicHelper(
      AtomicReferenceFieldUpdater<WaiterNode, Thread> threadUpdater,
      AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> waiterNextUpdater,
      AtomicReferenceFieldUpdater<FutureState, WaiterNode> waiterHeadUpdater,
      AtomicReferenceFieldUpdater<FutureState, ListenerNode> listenersUpdater,
      AtomicReferenceFieldUpdater<FutureState, Object> valueUpdater) {
    this.threadUpdater = threadUpdater;
    this.waiterNextUpdater = waiterNextUpdater;
    this.waiterHeadUpdater = waiterHeadUpdater;
    this.listenersUpdater = listenersUpdater;
    this.valueUpdater = valueUpdater;
  }

  @Override
  public final void setNextWaiter(WaiterNode node, WaiterNode newValue) {
    // lazySet is an ordered store that other threads may see later than a volatile write; it sets
    // the node's link without a full fence.
    waiterNextUpdater.lazySet(node, newValue);
  }

  @Override
  public final void setWaiterThread(WaiterNode node, Thread newValue) {
    threadUpdater.lazySet(node, newValue);
  }

  @Override
  public final boolean casWaiters(FutureState future, WaiterNode expect, WaiterNode update) {
    return CasHelper.compareAndSet(waiterHeadUpdater, future, expect, update);
  }

  @Override
  public final boolean casListeners(FutureState future, ListenerNode expect, ListenerNode update) {
    return CasHelper.compareAndSet(listenersUpdater, future, expect, update);
  }

  @Override
  public final ListenerNode getAndSetListeners(FutureState future) {
    // Atomically read the current listener list and replace it with the tombstone.
    ListenerNode tombstone = ListenerNode.TOMBSTONE;
    // Returns the list as it was just before the swap; from then on the field holds the tombstone,
    // so casListeners expecting any earlier head fails.
    return (ListenerNode) listenersUpdater.getAndSet(future, tombstone);
  }

  @Override
  public final WaiterNode getAndSetWaiters(FutureState future) {
    // Atomically read the current waiter list and replace it with the tombstone.
    return (WaiterNode) waiterHeadUpdater.getAndSet(future, WaiterNode.TOMBSTONE);
  }

  @Override
  public final boolean casValue(FutureState future, Object expected, Object newValue) {
    return CasHelper.compareAndSet(valueUpdater, future, expected, newValue);
  }
}
