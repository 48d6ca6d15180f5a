/*
 * Routes java.util.logging output from OkHttp to Android logcat. tagNames maps logger names to
 * logcat tags. configureLogger sets up each named logger once: it picks a level from the tag's
 * logcat loggability and attaches the shared LogHandler. log resolves the tag and writes the
 * message to logcat line by line.
 */
package unnamed;

import android.util.Log;

import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.internal.http2.Http2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LoggingSupport {
    /** Loggers that have already been configured. */
    public static final CopyOnWriteArraySet loggers = new CopyOnWriteArraySet();

    /**
     * Built once in the static initializer and replaced with the result of MapUtils2.copyToMap.
     */
    public static final Map tagNames;

    static {
        Map<String, String> map = new LinkedHashMap<>();

        // getPackage can return null, so the package-wide entry is added only when the package
        // name is known.
        Package pack = OkHttpClient.class.getPackage();
        String key = null;
        if (pack != null) {
            key = pack.getName();
        }

        if (key != null) {
            map.put(key, "OkHttp");
        }

        map.put(OkHttpClient.class.getName(), "");
        map.put(Http2.class.getName(), "");
        map.put("okhttp3.internal.concurrent.TaskRunner", "okhttp.TaskRunner");
        map.put("okhttp3.mockwebserver.MockWebServer", "okhttp.MockWebServer");

        tagNames = MapUtils2.copyToMap(map);

    }

    public static void configureLogger(String loggerName, String tagName) {
        Logger logger = Logger.getLogger(loggerName);
        // add returns false for a logger already in the set, so each logger is configured only
        // once, even across threads.
        if (loggers.add(logger)) {
            // Stops records from also reaching the parent handlers, so each record goes only to
            // the handler attached below.
            logger.setUseParentHandlers(false);

            // Maps Android loggability to a logger level: DEBUG enabled gives FINE, INFO enabled
            // gives INFO, and anything else gives WARNING.
            boolean isLoggable = Log.isLoggable(tagName, Log.DEBUG);
            Level loggerLevel = null;
            if (isLoggable) {
                loggerLevel = Level.FINE;
            } else {
                isLoggable = Log.isLoggable(tagName, Log.INFO);
                if (isLoggable) {
                    loggerLevel = Level.INFO;
                } else {
                    loggerLevel = Level.WARNING;
                }
            }
            logger.setLevel(loggerLevel);

            LogHandler handler = LogHandler.handler;
            logger.addHandler(handler);
        }
    }

    /** Writes the message line by line, splitting long lines into chunks of at most 4000 characters. */
    static public void log(int priority, String tag, String msg, Throwable tr) {
        int msgLength;
        String mappedTag = (String) tagNames.get(tag);
        if (mappedTag == null) {
            // Names without a mapping fall back to their first 23 characters.
            mappedTag = StringsKt.take(tag, 23);
        }

        if (android.util.Log.isLoggable(mappedTag, priority)) {
            String message = msg;
            if (tr != null) {
                // The stack trace is appended after a newline, so it gets split and printed like
                // the rest of the message.
                message = new StringBuilder(msg).append('\n').append(Log.getStackTraceString(tr)).toString();
            }
            int msgStart = 0;
            int nextNewline = 0;
            int msgLength2 = message.length();
            while (msgStart < msgLength2) {
                int nextNewline2 = StringsKt.indexOf(message, '\n', msgStart, false);
                if (nextNewline2 == -1) {
                    nextNewline = msgLength2;
                } else {
                    nextNewline = nextNewline2;
                }
                while (true) {
                    // Prints at most 4000 characters per call. For example, a 9000-character line
                    // prints as chunks 0–4000, 4000–8000 and 8000–9000.
                    msgLength = Math.min(nextNewline, msgStart + 4000);
                    String substring = message.substring(msgStart, msgLength);
                    android.util.Log.println(priority, mappedTag, substring);
                    if (msgLength >= nextNewline) {
                        break;
                    }
                    msgStart = msgLength;
                }
                // Skips the newline character itself. "ab\ncd" prints "ab" then "cd", and a
                // trailing newline produces no empty final line.
                msgStart = nextNewline + 1;
            }
        }

    }
}
