package com.huawei.hms.network.abtest;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public class ABHelper {
    private static final ABHelper INSTANCE = new ABHelper();

    public static ABHelper getInstance() {
        return INSTANCE;
    }

    /** The A/B test service can't be reached here, so there is nothing to fetch. */
    public void fetchABInfo() {
    }
}
