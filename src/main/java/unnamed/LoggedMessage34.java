package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage34Encoder; no code builds one. */
public final class LoggedMessage34 {
}
