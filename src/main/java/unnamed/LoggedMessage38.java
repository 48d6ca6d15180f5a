package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage38Encoder; no code builds one. */
public final class LoggedMessage38 {
}
