package unnamed;

/** Receives the logging tables' pairs of a message type and the encoder that writes values of it. */
public interface EncoderRegistry {
    void registerEncoder(Class<?> type, ThrowingBiConsumer encoder);

    default void register(Class<?> type, ThrowingBiConsumer encoder) {
        registerEncoder(type, encoder);
    }
}
