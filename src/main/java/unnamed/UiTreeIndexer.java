package unnamed;

import android.os.Bundle;

import com.facebook.AccessToken;

/** Sends the app's view tree to the social SDK's codeless setup, once per different tree. */
public final class UiTreeIndexer {
    public Object previousDigest;

    public static String getTag() {
        return "UiTreeIndexer";
    }

    /** The request that uploads the tree, or null without an app id. */
    public static ServerRequest buildRequest(String tree, AccessToken accessToken, String applicationId) {
        if (applicationId == null) {
            return null;
        }
        Bundle parameters = new Bundle();
        parameters.putString("tree", tree);
        if (accessToken != null) {
            parameters.putString("access_token", accessToken.token);
        }
        return new ServerRequest(applicationId + "/app_indexing", parameters);
    }
}
