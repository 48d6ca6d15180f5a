/*
 * Callback contract for a RequestSource's lifecycle: begin, update, end, error, cancel and
 * complete. Each callback receives the source that raised it.
 */
package unnamed;

public interface RequestSourceListener extends BaseListener {
    void onBegin(RequestSource requestSource);

    void onEnd(RequestSource requestSource);

    void onError(RequestSource requestSource);

    void onUpdate(RequestSource requestSource);

    void onCancel(RequestSource requestSource);

    void onComplete(RequestSource requestSource);
}
