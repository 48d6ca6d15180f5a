/*
 * Builds a CameraIdentifier from an id list plus request params. The first id is always included,
 * and the second only when it is non-null. The pair form takes both ids from the pairs' camera
 * info and the params from the first pair.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Makes the identifier of one camera, or of a pair of cameras, from their ids.
 */
public abstract class RequestHelper {
    public static final CameraIdentifier createRequest(String str, String str2, RequestParams requestParams) {
        // getClass() here acts as a null check, so a null first id throws NullPointerException.
        str.getClass();
        ArrayList ids = ListUtils.listOf(new String[]{str});
        if (str2 != null) {
            ids.add(str2);
        }
        return new CameraIdentifier(ids, requestParams);
    }

    public static final CameraIdentifier createRequestForPair(RequestPair requestPair, RequestPair requestPair2) {
        // A null second pair gives a one-id identifier.
        String id = requestPair2 != null ? requestPair2.cameraInfo.getCameraId() : null;
        RequestParams requestParams = requestPair.compatId;
        String id2 = requestPair.cameraInfo.getCameraId();
        id2.getClass();
        return createRequest(id2, id, requestParams);
    }
}
