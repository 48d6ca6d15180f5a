package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage17Encoder; no code builds one. */
public final class LoggedMessage17 {
}
