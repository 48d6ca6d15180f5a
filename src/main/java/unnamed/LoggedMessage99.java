package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingBiConsumer9; no code builds one. */
public final class LoggedMessage99 {
}
