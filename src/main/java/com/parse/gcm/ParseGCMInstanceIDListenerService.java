package com.parse.gcm;

import com.google.android.gms.iid.InstanceIDListenerService;

public class ParseGCMInstanceIDListenerService extends InstanceIDListenerService {

    /**
     * Runs when the token changes, so the new token must be registered again.
     */
    @Override
    public void onTokenRefresh() {
        // Make a call to re-register now that we have a new registrationId
        ParseGCM.register(getApplicationContext());
    }
}
