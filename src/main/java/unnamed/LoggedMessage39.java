package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage39Encoder; no code builds one. */
public final class LoggedMessage39 {
}
