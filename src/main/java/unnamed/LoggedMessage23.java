package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage23Encoder; no code builds one. */
public final class LoggedMessage23 {
}
