package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage65Encoder; no code builds one. */
public final class LoggedMessage65 {
}
