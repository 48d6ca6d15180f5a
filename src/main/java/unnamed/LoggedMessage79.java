package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage79Encoder; no code builds one. */
public final class LoggedMessage79 {
}
