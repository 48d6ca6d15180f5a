package unnamed;

import android.util.Log;

import java.util.Iterator;

/**
 * Shared small helpers: string joins, log lines, enum ordinal maps and the exceptions thrown for
 * values of a type that no code path can hold.
 */
public final class ExceptionFactory {

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder concat(String a, long b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concatArgs(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder concatBuilder(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder newBuilder(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static void appendAll(String a, String b, String c, StringBuilder sb) {
        sb.append(a).append(b).append(c);
    }

    public static void appendWrapped(String a, String b, String c, StringBuilder sb) {
        sb.append(a).append(b).append(c);
    }

    /** Capacity for a builder that will hold base characters plus text. */
    public static int sizeHint(int base, String text) {
        return base + String.valueOf(text).length();
    }

    public static void logError(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }

    public static void warn(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** Equality of two enum values given by ordinal + 1. */
    public static boolean b(int a, int b) {
        return a == b;
    }

    /** Hash of an enum value given by ordinal + 1. */
    public static int B(int value) {
        return value - 1;
    }

    /** The values 1..count of an enum given by ordinal + 1. */
    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int[] statusCodes(int count) {
        return valuesOf(count);
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }

    public static int statusIndex(int status) {
        return status;
    }

    /** Ordinal (from 0) of a message method given as ordinal + 1. */
    public static int classify(int method) {
        return method - 1;
    }

    public static int methodIndex(int method) {
        return method - 1;
    }

    public static int methodOrdinal(int method) {
        return method - 1;
    }

    public static int toMethodOrdinal(int method) {
        return method - 1;
    }

    /** Integral of a line with intercept c from d to x, added to the running total. */
    public static double evaluateQuadratic(double x, double d, double c, double total) {
        return (x - d) * c + total;
    }

    /** The exception for a value that no registered encoder or handler takes. */
    public static RuntimeException create(Object value) {
        String type = value == null ? "null" : value.getClass().getName();
        return new IllegalArgumentException("Couldn't find encoder for type " + type);
    }

    public static ClassCastException of(Object value) {
        return castFailure(value);
    }

    public static ClassCastException unexpectedValue(Object value) {
        return castFailure(value);
    }

    public static ClassCastException unsupported(Iterator it) {
        return castFailure(it.next());
    }

    public static ClassCastException forNext(Iterator it) {
        return castFailure(it.next());
    }

    public static ClassCastException fromIterator(Iterator it) {
        return castFailure(it.next());
    }

    public static ClassCastException unexpectedElement(Iterator it) {
        return castFailure(it.next());
    }

    public static ClassCastException castFailure(Object value) {
        return new ClassCastException(value == null ? "null" : value.getClass().getName());
    }
}
