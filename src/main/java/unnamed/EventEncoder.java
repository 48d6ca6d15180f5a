package unnamed;

/** A transport backend: makes an event ready to be stored and sent. */
public interface EventEncoder {
    Payload encode(Payload payload);
}
