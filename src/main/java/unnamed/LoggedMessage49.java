package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage49Encoder; no code builds one. */
public final class LoggedMessage49 {
}
