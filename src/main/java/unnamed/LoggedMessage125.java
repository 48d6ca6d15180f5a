package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage125Encoder; no code builds one. */
public final class LoggedMessage125 {
}
