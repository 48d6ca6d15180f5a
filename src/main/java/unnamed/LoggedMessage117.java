package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage117Encoder; no code builds one. */
public final class LoggedMessage117 {
}
