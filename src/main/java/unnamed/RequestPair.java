package unnamed;

/**
 * Camera information handed to the app, backed by the camera's own state.
 */
public final class RequestPair {
    /** The compatibility id of the default camera config, which every camera here uses. */
    public static final RequestParams DEFAULT_COMPAT_ID = new RequestParams(new Object());

    public final CameraInfoInternal cameraInfo;
    public final RequestParams compatId = DEFAULT_COMPAT_ID;

    public RequestPair(CameraInfoInternal cameraInfo) {
        this.cameraInfo = cameraInfo;
    }
}
