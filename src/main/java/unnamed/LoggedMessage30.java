package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage30Encoder; no code builds one. */
public final class LoggedMessage30 {
}
