package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage118Encoder; no code builds one. */
public final class LoggedMessage118 {
}
