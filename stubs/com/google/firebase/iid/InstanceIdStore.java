package com.google.firebase.iid;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/** Reaches the served instance id's token store and result, which the library keeps to its own package. */
public final class InstanceIdStore {

    /** Saves a token under the instance's subtype, the way the instance id saves the tokens it gets. */
    public static void saveToken(FirebaseInstanceId instanceId, String authorizedEntity, String scope, String token) {
        FirebaseApp app = instanceId.getApp();
        String subtype = FirebaseApp.DEFAULT_APP_NAME.equals(app.getName()) ? "" : app.getPersistenceKey();
        Context context = app.getApplicationContext();
        new Store(context).saveToken(subtype, authorizedEntity, scope, token, new Metadata(context).getAppVersionCode());
    }

    public static InstanceIdResult result(String id, String token) {
        return new InstanceIdResultImpl(id, token);
    }
}
