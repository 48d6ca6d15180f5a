/*
 * Result-or-error callback whose renewing and retrying hooks default to doing nothing.
 */
package cn.ixmetec.hxhapp.parse;

public interface AutoRenewCallback<T> {
    void onSuccess(T result);
    void onError(String error);
    default void onRenewing() {
    }
    default void onRetrying() {
    }
}
