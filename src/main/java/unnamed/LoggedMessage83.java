package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage83Encoder; no code builds one. */
public final class LoggedMessage83 {
}
