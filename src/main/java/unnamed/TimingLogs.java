/*
 * Builds fixed-width text for timing logs. Durations are scaled to one unit and padded so columns
 * line up, and entries pair a task label with a padded phase name.
 */
package unnamed;

import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Formatting helpers for timing log entries.
 */
public abstract class TimingLogs {

    // ── Duration formatting ────────────────────────────────────────────────

    /**
     * Formats a nanosecond duration, rounded to whole s, ms or µs,
     * right-aligned in six characters.
     */
    public static final String formatDuration(long ns) {
        String result;
        // Units switch where rounding would reach 1000, and adding or subtracting half the divisor
        // rounds halves away from zero under truncating division. Examples: 999_499 ns gives 999
        // µs, 999_500 ns gives 1 ms, and -1_500_000 ns gives -2 ms.
        if (ns <= -999_500_000L) {
            result = String.format("%6s", new Object[]{StringFormatter.join(new StringBuilder(), (ns - 500_000_000L) / 1_000_000_000L, " s ")});
        } else if (ns <= -999_500L) {
            result = String.format("%6s", new Object[]{StringFormatter.join(new StringBuilder(), (ns - 500_000L) / 1_000_000L, " ms")});
        } else if (ns <= 0L) {
            // Zero lands here: (0 - 500) / 1000 truncates to 0 µs.
            result = String.format("%6s", new Object[]{StringFormatter.join(new StringBuilder(), (ns - 500L) / 1_000L, " \u00b5s")});
        } else if (ns < 999_500L) {
            result = String.format("%6s", new Object[]{StringFormatter.join(new StringBuilder(), (ns + 500L) / 1_000L, " \u00b5s")});
        } else if (ns < 999_500_000L) {
            result = String.format("%6s", new Object[]{StringFormatter.join(new StringBuilder(), (ns + 500_000L) / 1_000_000L, " ms")});
        } else {
            // The seconds suffix carries a trailing space so all three suffixes share one width.
            result = String.format("%6s", new Object[]{StringFormatter.join(new StringBuilder(), (ns + 500_000_000L) / 1_000_000_000L, " s ")});
        }
        return result;
    }

    // ── Log entries ────────────────────────────────────────────────────────

    public static final void logEntry(Logger logger, TimedItem entity, TaskOwner activity, String phase) {
        // Logged at FINE, so it shows only when the logger level allows. The phase is left-aligned
        // in 22 characters before the colon and the entity name.
        logger.fine(new StringBuilder(activity.label).append(' ')
                .append(String.format("%-22s", Arrays.copyOf(new Object[]{phase}, 1))).append(": ")
                .append(entity.name).toString());
    }

}
