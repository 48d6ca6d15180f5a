package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage120Encoder; no code builds one. */
public final class LoggedMessage120 {
}
