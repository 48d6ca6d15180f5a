package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage136Encoder; no code builds one. */
public final class LoggedMessage136 {
}
