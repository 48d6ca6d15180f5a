package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage92Encoder; no code builds one. */
public final class LoggedMessage92 {
}
