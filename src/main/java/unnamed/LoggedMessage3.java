package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage3Encoder; no code builds one. */
public final class LoggedMessage3 {
}
