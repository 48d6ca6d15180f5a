package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage121Encoder; no code builds one. */
public final class LoggedMessage121 {
}
