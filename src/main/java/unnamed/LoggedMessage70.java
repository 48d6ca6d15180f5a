package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage70Encoder; no code builds one. */
public final class LoggedMessage70 {
}
