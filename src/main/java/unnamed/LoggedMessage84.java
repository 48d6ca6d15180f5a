package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage84Encoder; no code builds one. */
public final class LoggedMessage84 {
}
