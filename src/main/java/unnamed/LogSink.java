/*
 * Declares six logging entry points that differ in which tag, action, error and detail arguments
 * they take, each returning a LogResult.
 */
package unnamed;

import java.io.Serializable;

public abstract interface LogSink extends BaseLogSink {

    /**
     * The only member marked abstract, though all six are implicitly abstract as interface
     * methods.
     */
    public abstract LogResult logMessage(CharSequence msg);

    LogResult logWithTag(Object action, String tag);

    LogResult logError(String msg, Integer code, NumberFormatException ex);

    LogResult logDetails(String tag, Object msg, Object error, Serializable detail);

    LogResult logFormatted(Object action, Object tag, String format);

    LogResult logWithContext(String category, String action, String tag, String detail, Object error);
}
