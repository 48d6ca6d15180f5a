package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage116Encoder; no code builds one. */
public final class LoggedMessage116 {
}
