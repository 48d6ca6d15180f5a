package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage50Encoder; no code builds one. */
public final class LoggedMessage50 {
}
