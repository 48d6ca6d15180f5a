package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage110Encoder; no code builds one. */
public final class LoggedMessage110 {
}
