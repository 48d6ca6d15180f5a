package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage97Encoder; no code builds one. */
public final class LoggedMessage97 {
}
