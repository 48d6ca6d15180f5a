package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage52Encoder; no code builds one. */
public final class LoggedMessage52 {
}
