package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage72Encoder; no code builds one. */
public final class LoggedMessage72 {
}
