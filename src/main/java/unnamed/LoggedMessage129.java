package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage129Encoder; no code builds one. */
public final class LoggedMessage129 {
}
