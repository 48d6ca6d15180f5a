package com.google.android.datatransport.cct;

/** Stand-in for the data transport library's CCT backend factory (not served): the class its registry instantiates by name. */
public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
