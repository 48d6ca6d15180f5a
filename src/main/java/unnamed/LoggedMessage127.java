package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage127Encoder; no code builds one. */
public final class LoggedMessage127 {
}
