package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage40Encoder; no code builds one. */
public final class LoggedMessage40 {
}
