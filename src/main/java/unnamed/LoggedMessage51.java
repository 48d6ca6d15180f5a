package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage51Encoder; no code builds one. */
public final class LoggedMessage51 {
}
