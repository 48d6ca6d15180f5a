package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage134Encoder; no code builds one. */
public final class LoggedMessage134 {
}
