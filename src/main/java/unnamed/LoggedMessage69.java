package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage69Encoder; no code builds one. */
public final class LoggedMessage69 {
}
