package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage16Encoder; no code builds one. */
public final class LoggedMessage16 {
}
