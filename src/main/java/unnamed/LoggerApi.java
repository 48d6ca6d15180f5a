/*
 * Logging interface built on Log4j types. It offers plain info, warn and error calls that take
 * zero to three arguments or lazy suppliers. It also offers level builders that return a Log4j
 * LogBuilder for fluent logging at a given level or at a fixed one.
 */
package unnamed;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogBuilder;
import org.apache.logging.log4j.util.Supplier;

public interface LoggerApi {

    void info(String message);

    void info(String message, Object arg);

    void warn(String message);

    void warn(String message, Object arg);

    void warn(String message, Object arg1, Object arg2);

    void warn(String message, Supplier<?>... args);

    void error(String message, Object arg1, Object arg2, Object arg3);

    void error(String message, Object arg1, Object arg2);

    void error(String message);

    LogBuilder atLevel(Level level);

    LogBuilder atError();

    LogBuilder atWarn();

    LogBuilder atInfo();

    LogBuilder atDebug();

    LogBuilder atTrace();

    LogBuilder atFatal();
}
