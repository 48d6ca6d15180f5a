package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingBiConsumer8; no code builds one. */
public final class LoggedMessage135 {
}
