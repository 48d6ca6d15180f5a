package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage44Encoder; no code builds one. */
public final class LoggedMessage44 {
}
