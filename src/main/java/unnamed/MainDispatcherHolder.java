/*
 * Chooses the Android main-thread dispatcher once, at class load: a one-element factory list is
 * traversed like a service loader, the first factory found leads to a HandlerContext bound to the
 * main Looper, and a missing factory or main Looper is logged and leaves MAIN_DISPATCHER null for
 * callers to check.
 */
package unnamed;

import android.os.Looper;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * 挑选 Android 主线程 dispatcher（附服务加载逻辑）。
 */
public abstract class MainDispatcherHolder {
    public static final HandlerContext MAIN_DISPATCHER;

    static {
        String str = null;
        // A SecurityManager may refuse property access; that is treated as the property being
        // unset.
        try {
            str = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
            str = null;
        }
        if (str != null) {
            Boolean.parseBoolean(str);
        }
        Iterator it;
        try {
            // Any error while building the factory list is rethrown as ServiceConfigurationError,
            // so class initialization fails with that error.
            it = Arrays.asList(new AndroidDispatcherFactory()).iterator();
        } catch (Throwable e2) {
            throw new ServiceConfigurationError(e2.getMessage(), e2);
        }
        OnceIterable onceIterable = new OnceIterable(new IterableAdapter(it, (byte) 1));
        Iterator it2 = ((Iterable) SequencesKt.toList(onceIterable)).iterator();
        AndroidDispatcherFactory mainDispatcherFactory = null;
        if (it2.hasNext()) {
            mainDispatcherFactory = (AndroidDispatcherFactory) it2.next();
            // 其余候选只被遍历，始终选用第一个
            while (it2.hasNext()) {
                it2.next();
            }
        }
        HandlerContext dispatcher = null;
        if (mainDispatcherFactory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                // The true argument asks asHandler for an asynchronous Handler on the main Looper;
                // the null name leaves the context unnamed.
                dispatcher = new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
            } else {
                Logger5.error("The main looper is not available");
            }
        } else {
            Logger5.error("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        MAIN_DISPATCHER = dispatcher;
    }


}
