package unnamed;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Hands the records of the HTTP client's loggers to the Android log: above INFO as a warning,
 * INFO as info, the rest as debug.
 */
public final class LogHandler extends Handler {
    public static final LogHandler handler = new LogHandler();

    @Override
    public void publish(LogRecord record) {
        int level = record.getLevel().intValue();
        int priority = level > Level.INFO.intValue() ? 5 : level == Level.INFO.intValue() ? 4 : 3;
        LoggingSupport.log(priority, record.getLoggerName(), record.getMessage(), record.getThrown());
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
