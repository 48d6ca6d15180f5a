package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage57Encoder; no code builds one. */
public final class LoggedMessage57 {
}
