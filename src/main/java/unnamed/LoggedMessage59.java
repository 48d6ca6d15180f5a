package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage59Encoder; no code builds one. */
public final class LoggedMessage59 {
}
