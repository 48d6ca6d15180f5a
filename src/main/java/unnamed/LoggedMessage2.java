package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage2Encoder; no code builds one. */
public final class LoggedMessage2 {
}
