package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage55Encoder; no code builds one. */
public final class LoggedMessage55 {
}
