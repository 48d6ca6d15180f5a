package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage119Encoder; no code builds one. */
public final class LoggedMessage119 {
}
