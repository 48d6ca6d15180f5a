package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage86Encoder; no code builds one. */
public final class LoggedMessage86 {
}
