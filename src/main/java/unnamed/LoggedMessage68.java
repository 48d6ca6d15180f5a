package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage68Encoder; no code builds one. */
public final class LoggedMessage68 {
}
