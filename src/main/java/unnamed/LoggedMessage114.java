package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage114Encoder; no code builds one. */
public final class LoggedMessage114 {
}
