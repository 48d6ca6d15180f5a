package unnamed;

/**
 * A backend's answer to one upload: status 0 done, 1 done with a wait before the next call, 2 retry later.
 */
public final class UploadResponse {
    public final int status;
    public final long nextRequestWaitMillis;

    public UploadResponse(int status, long nextRequestWaitMillis) {
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
