package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage123Encoder; no code builds one. */
public final class LoggedMessage123 {
}
