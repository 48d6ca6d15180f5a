package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage80Encoder; no code builds one. */
public final class LoggedMessage80 {
}
