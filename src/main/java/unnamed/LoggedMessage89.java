package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage89Encoder; no code builds one. */
public final class LoggedMessage89 {
}
