package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage25Encoder; no code builds one. */
public final class LoggedMessage25 {
}
