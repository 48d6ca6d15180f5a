package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage132Encoder; no code builds one. */
public final class LoggedMessage132 {
}
