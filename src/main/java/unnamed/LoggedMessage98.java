package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage98Encoder; no code builds one. */
public final class LoggedMessage98 {
}
