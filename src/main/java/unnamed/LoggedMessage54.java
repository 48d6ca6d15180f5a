package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage54Encoder; no code builds one. */
public final class LoggedMessage54 {
}
