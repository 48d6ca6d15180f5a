package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage15Encoder; no code builds one. */
public final class LoggedMessage15 {
}
