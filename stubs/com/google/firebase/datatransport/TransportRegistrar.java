package com.google.firebase.datatransport;

import unnamed.ComponentLookup;

/** Stand-in for the data transport's component registrar; the transport that sends logs to their servers is not rebuilt. */
public final class TransportRegistrar {

    public static Object _lambda$getComponents$0(ComponentLookup container) {
        throw new UnsupportedOperationException("the data transport is not part of this build");
    }
}
