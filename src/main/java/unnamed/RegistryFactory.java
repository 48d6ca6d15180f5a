package unnamed;

import java.util.concurrent.Executor;

/**
 * The camera quirk settings of the app, held once: an observer registered on registry is told the
 * settings on its executor.
 */
public final class RegistryFactory {
    public static final RegistryFactory instance = new RegistryFactory();

    /** Whether the quirks the device has apply; they do by default. */
    public Object settings = Boolean.TRUE;
    public final Observers registry = new Observers();

    /** Where observers of the settings register. */
    public final class Observers {
        public void register(Executor executor, TagHandler handler) {
            Object current = settings;
            executor.execute(() -> handler.onNewData(current));
        }
    }
}
