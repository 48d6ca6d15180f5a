package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingHandler7; no code builds one. */
public final class LoggedMessage103 {
}
