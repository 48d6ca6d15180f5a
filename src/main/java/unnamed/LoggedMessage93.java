package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingHandler; no code builds one. */
public final class LoggedMessage93 {
}
