package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingBiConsumer17; no code builds one. */
public final class LoggedMessage130 {
}
