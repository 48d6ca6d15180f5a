/*
 * Identifies a camera by a list of ids plus an optional parameter object, with value-based
 * equality, hashing and a readable string form. The constructor checks that the list is non-empty.
 * The single-id accessor also requires exactly one id.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CameraIdentifier {
    public final ArrayList cameraIds;
    public final RequestParams compatId;

    public CameraIdentifier(ArrayList arrayList, RequestParams requestParams) {
        this.cameraIds = arrayList;
        this.compatId = requestParams;
        Checks.checkArgument("Camera ID set cannot be empty.", !arrayList.isEmpty());
    }

    public final String getInternalId2() {
        Checks.checkState("getInternalId() is only available for single-camera identifiers.", this.cameraIds.size() == 1);
        // single returns the only element; the state check just above has already required the
        // size to be one.
        return (String) CollectionsKt.single(this.cameraIds);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof CameraIdentifier)) {
                return false;
            }
            CameraIdentifier cameraIdentifier = (CameraIdentifier) object;
            if (!this.cameraIds.equals(cameraIdentifier.cameraIds) || !Equality.areEqual(this.compatId, cameraIdentifier.compatId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the list hash plus the parameter hash, and a null parameter counts
        // as 0. For example, a list hash of 2 with a null parameter gives 62.
        int iHashCode = this.cameraIds.hashCode() * 31;
        RequestParams requestParams = this.compatId;
        return iHashCode + (requestParams != null ? requestParams.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Ids are joined with commas and no prefix or postfix, and the -1 limit means the list is
        // never truncated.
        String strJoin = CollectionsKt.joinToString(this.cameraIds, ",", "", "", -1, "...", null);
        RequestParams requestParams = this.compatId;
        // The compatId part is added only when it is non-null; otherwise the string closes
        // straight after the ids.
        return ExceptionFactory.concat("CameraIdentifier{cameraIds=", strJoin, requestParams != null ? ", compatId=" + requestParams : "", "}");
    }
}
