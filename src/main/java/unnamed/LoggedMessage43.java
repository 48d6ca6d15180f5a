package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage43Encoder; no code builds one. */
public final class LoggedMessage43 {
}
