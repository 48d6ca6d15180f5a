package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage28Encoder; no code builds one. */
public final class LoggedMessage28 {
}
