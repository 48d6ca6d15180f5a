package com.huawei.hms.framework.common.hianalytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the Huawei analytics start-up queue: runs each report task in the background. */
public class InitReport {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void reportWhenInit(Runnable task) {
        EXECUTOR.execute(task);
    }
}
