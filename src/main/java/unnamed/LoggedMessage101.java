package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage101Encoder; no code builds one. */
public final class LoggedMessage101 {
}
