package unnamed;

/** The backend that sends events as they are, stamped with the time they were encoded. */
public final class DefaultEventEncoder implements EventEncoder {
    @Override
    public Payload encode(Payload payload) {
        Payload encoded = new Payload(payload.transportName, payload.bytes);
        encoded.metadata.putAll(payload.metadata);
        encoded.metadata.put("encoded-at", String.valueOf(System.currentTimeMillis()));
        return encoded;
    }
}
