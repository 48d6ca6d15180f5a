package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage47Encoder; no code builds one. */
public final class LoggedMessage47 {
}
