package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingHandler8; no code builds one. */
public final class LoggedMessage85 {
}
