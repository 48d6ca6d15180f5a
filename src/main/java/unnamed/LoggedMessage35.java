package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage35Encoder; no code builds one. */
public final class LoggedMessage35 {
}
