package com.google.firebase.messaging;

/** Stand-in for Firebase messaging, which is not served: auto-init is off and topics wait in the subscriber. */
public class FirebaseMessaging {
    public final TopicsSubscriber topicsSubscriber = new TopicsSubscriber();
    public boolean autoInitEnabled;

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }
}
