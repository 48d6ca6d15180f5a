package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage61Encoder; no code builds one. */
public final class LoggedMessage61 {
}
