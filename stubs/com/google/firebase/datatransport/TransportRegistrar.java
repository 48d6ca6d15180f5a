package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

/** Stand-in for the data transport's component registrar; the transport that sends logs to their servers is not rebuilt. */
public final class TransportRegistrar {

    public static Object _lambda$getComponents$0(ComponentContainer container) {
        throw new UnsupportedOperationException("the data transport is not part of this build");
    }
}
