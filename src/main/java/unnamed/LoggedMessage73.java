package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage73Encoder; no code builds one. */
public final class LoggedMessage73 {
}
