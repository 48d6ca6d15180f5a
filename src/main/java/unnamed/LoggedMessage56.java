package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage56Encoder; no code builds one. */
public final class LoggedMessage56 {
}
