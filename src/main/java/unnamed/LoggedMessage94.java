package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage94Encoder; no code builds one. */
public final class LoggedMessage94 {
}
