package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage62Encoder; no code builds one. */
public final class LoggedMessage62 {
}
