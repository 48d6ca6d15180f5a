package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage22Encoder; no code builds one. */
public final class LoggedMessage22 {
}
