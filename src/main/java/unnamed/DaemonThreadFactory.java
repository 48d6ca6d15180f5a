/*
 * Creates daemon threads whose name depends on a mode byte fixed at construction, so executors
 * built on this factory never keep the JVM from exiting.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;


public final class DaemonThreadFactory implements ThreadFactory {
    public final byte mode;

    public DaemonThreadFactory(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch(this.mode) {
            case 0: {
                Thread thread = new Thread(r, "DataWebServerTempCleaner");
                thread.setDaemon(true);
                return thread;
            }
            case 1: {
                Thread thread1 = new Thread(r, "ExecutorHelper");
                thread1.setDaemon(true);
                return thread1;
            }
            case 2: {
                Thread thread2 = new Thread(r, "commons-io-read-ahead");
                thread2.setDaemon(true);
                return thread2;
            }
        }
        // Mode 3 and any value outside 0 to 2 land here and get the tailer name.
        Thread thread3 = new Thread(r, "commons-io-tailer");
        thread3.setDaemon(true);
        return thread3;
    }
}
