package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage139Encoder; no code builds one. */
public final class LoggedMessage139 {
}
