package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage31Encoder; no code builds one. */
public final class LoggedMessage31 {
}
