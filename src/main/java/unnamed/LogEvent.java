/*
 * Immutable value holder for one logged event: wall-clock and uptime timestamps, an optional code,
 * a source extension as raw bytes or as a JSON string, a timezone offset and network connection
 * info. equals, hashCode and toString cover all seven fields, comparing the byte array by content
 * and treating null reference fields as equal only to null.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends AbstractLogEvent {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    /**
     * Stored as passed in; equals and hashCode read its contents, not its identity.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final ConnectionInfo networkConnectionInfo;

    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, ConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            // Any AbstractLogEvent is accepted here and then cast to LogEvent; fields are compared
            // in declaration order and the first mismatch falls through to false.
            if (other instanceof AbstractLogEvent) {
                AbstractLogEvent base = (AbstractLogEvent) other;
                LogEvent event = (LogEvent) base;
                long otherTimeMs = event.eventTimeMs;
                if (this.eventTimeMs == otherTimeMs) {
                    Integer otherCode = event.eventCode;
                    Integer code = this.eventCode;
                    if ((code == null ? otherCode == null : code.equals(otherCode)) && this.eventUptimeMs == event.eventUptimeMs) {
                        byte[] otherExtension;
                        if (base instanceof LogEvent) {
                            otherExtension = ((LogEvent) base).sourceExtension;
                        } else {
                            otherExtension = event.sourceExtension;
                        }

                        // Arrays.equals compares length and each byte, and is true when both
                        // arrays are null.
                        if (Arrays.equals(this.sourceExtension, otherExtension)) {
                            String otherJson = event.sourceExtensionJsonProto3;
                            String json = this.sourceExtensionJsonProto3;
                            if ((json == null ? otherJson == null : json.equals(otherJson)) && this.timezoneOffsetSeconds == event.timezoneOffsetSeconds) {
                                ConnectionInfo otherInfo = event.networkConnectionInfo;
                                ConnectionInfo info = this.networkConnectionInfo;
                                if (info == null ? otherInfo == null : info.equals(otherInfo)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        long value = this.eventTimeMs;
        // Each long is folded to an int by XOR of its high and low halves, e.g. 2^32 + 5 gives 1 ^
        // 5 = 4, then mixed in by XOR and multiplication by 1000003.
        int hash = ((int) (value ^ value >>> 32) ^ 1000003) * 1000003;
        Integer code = this.eventCode;
        int fieldHash;
        // A null code contributes 0, matching equals, which treats two null codes as equal.
        if (code == null) {
            fieldHash = 0;
        } else {
            fieldHash = code.hashCode();
        }

        hash = (hash ^ fieldHash) * 1000003;
        value = this.eventUptimeMs;
        // Arrays.hashCode hashes the bytes by content, so arrays that Arrays.equals accepts hash
        // alike.
        hash = ((hash ^ (int) (value ^ value >>> 32)) * 1000003 ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        String json = this.sourceExtensionJsonProto3;
        if (json == null) {
            fieldHash = 0;
        } else {
            fieldHash = json.hashCode();
        }

        value = this.timezoneOffsetSeconds;
        hash = (hash ^ fieldHash) * 1000003;
        hash = (hash ^ (int) (value ^ value >>> 32)) * 1000003;
        ConnectionInfo info = this.networkConnectionInfo;
        // The last field is XORed in without a trailing multiply.
        fieldHash = 0;
        if (info != null) {
            fieldHash = info.hashCode();
        }

        return hash ^ fieldHash;
    }

    @Override
    public final String toString() {
        long timeMs = this.eventTimeMs;
        Integer code = this.eventCode;
        long uptimeMs = this.eventUptimeMs;
        // Arrays.toString lists the bytes, e.g. [1, 2]; a null array prints as null.
        String extension = Arrays.toString(this.sourceExtension);
        String json = this.sourceExtensionJsonProto3;
        long offsetSeconds = this.timezoneOffsetSeconds;
        return "LogEvent{eventTimeMs=" + timeMs + ", eventCode=" + code + ", eventUptimeMs=" + uptimeMs + ", sourceExtension=" + extension + ", sourceExtensionJsonProto3=" + json + ", timezoneOffsetSeconds=" + offsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }
}
