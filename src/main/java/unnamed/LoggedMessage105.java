package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage105Encoder; no code builds one. */
public final class LoggedMessage105 {
}
