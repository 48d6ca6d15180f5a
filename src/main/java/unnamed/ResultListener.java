package unnamed;

/**
 * Hears how a future ended: its value, or the cause of its failure.
 */
public interface ResultListener {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
