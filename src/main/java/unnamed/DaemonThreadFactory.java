package unnamed;

import java.util.concurrent.ThreadFactory;

import org.apache.commons.io.input.ReadAheadInputStream;
import org.apache.commons.io.input.Tailer;

/**
 * Modes 0 and 1 build named daemon threads. Mode 2 and every other value hand the runnable to
 * other factories.
 */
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
                // As daemon threads, they never keep the JVM from exiting.
                thread.setDaemon(true);
                return thread;
            }
            case 1: {
                Thread thread1 = new Thread(r, "ExecutorHelper");
                thread1.setDaemon(true);
                return thread1;
            }
            case 2: {
                return ReadAheadInputStream.e(r);
            }
        }
        return Tailer.Builder.b(r);
    }
}
