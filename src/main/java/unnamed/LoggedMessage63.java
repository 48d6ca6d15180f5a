package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage63Encoder; no code builds one. */
public final class LoggedMessage63 {
}
