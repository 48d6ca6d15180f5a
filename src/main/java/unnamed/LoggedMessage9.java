package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage9Encoder; no code builds one. */
public final class LoggedMessage9 {
}
