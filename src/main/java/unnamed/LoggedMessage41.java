package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage41Encoder; no code builds one. */
public final class LoggedMessage41 {
}
