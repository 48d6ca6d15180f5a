package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage64Encoder; no code builds one. */
public final class LoggedMessage64 {
}
