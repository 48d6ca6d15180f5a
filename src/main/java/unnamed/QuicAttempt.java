package unnamed;

/** A try of a request over QUIC, with its handshake time and 0-RTT use. */
public final class QuicAttempt extends RequestAttempt {
    public long handshakeTime;
    public boolean zeroRtt;
}
