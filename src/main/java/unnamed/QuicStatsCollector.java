package unnamed;

/** Adds the QUIC figures of an attempt to a request event. */
public final class QuicStatsCollector {
    private QuicStatsCollector() {
    }

    public static void collect(RequestEventData eventData, QuicAttempt attempt) {
        eventData.put("quic_handshake_time", attempt.handshakeTime);
        eventData.put("quic_zero_rtt", attempt.zeroRtt ? 1L : 0L);
    }
}
