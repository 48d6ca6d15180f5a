package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage27Encoder; no code builds one. */
public final class LoggedMessage27 {
}
