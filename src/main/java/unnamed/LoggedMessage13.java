package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage13Encoder; no code builds one. */
public final class LoggedMessage13 {
}
