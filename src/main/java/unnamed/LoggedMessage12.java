package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingConsumer; no code builds one. */
public final class LoggedMessage12 {
}
