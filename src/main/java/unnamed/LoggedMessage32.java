package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage32Encoder; no code builds one. */
public final class LoggedMessage32 {
}
