package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage111Encoder; no code builds one. */
public final class LoggedMessage111 {
}
