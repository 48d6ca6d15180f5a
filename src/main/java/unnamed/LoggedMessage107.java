package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage107Encoder; no code builds one. */
public final class LoggedMessage107 {
}
