package com.huawei.hms.network;

import android.content.Context;

import com.huawei.hms.framework.common.hianalytics.LinkedHashMapPack;

/** Stand-in for the Huawei network kit's loader of its remote module: no module is installed here. */
public class RemoteInitializer {
    public Context remoteContext;

    /** The remote module's context, or null when the module is not installed (always, here). */
    public Context loadRemoteModule(String moduleName, Context context, LinkedHashMapPack timings) {
        timings.put("module", moduleName).put("module_found", false);
        return null;
    }
}
