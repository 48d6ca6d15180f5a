package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ErrorThrowingConsumer2; no code builds one. */
public final class LoggedMessage128 {
}
