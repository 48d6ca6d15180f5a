package unnamed;

/** Told the response of one request of a batch. */
public interface RequestCallback {
    void onCompleted(ServerResponse response);
}
