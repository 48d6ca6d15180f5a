package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage78Encoder; no code builds one. */
public final class LoggedMessage78 {
}
