package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingBiConsumer7; no code builds one. */
public final class LoggedMessage53 {
}
