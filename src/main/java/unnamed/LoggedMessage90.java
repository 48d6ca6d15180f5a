package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage90Encoder; no code builds one. */
public final class LoggedMessage90 {
}
