package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage122Encoder; no code builds one. */
public final class LoggedMessage122 {
}
