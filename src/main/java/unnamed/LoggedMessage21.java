package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage21Encoder; no code builds one. */
public final class LoggedMessage21 {
}
