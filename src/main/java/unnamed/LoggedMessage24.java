package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage24Encoder; no code builds one. */
public final class LoggedMessage24 {
}
