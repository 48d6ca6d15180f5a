package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage140Encoder; no code builds one. */
public final class LoggedMessage140 {
}
