package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage91Encoder; no code builds one. */
public final class LoggedMessage91 {
}
