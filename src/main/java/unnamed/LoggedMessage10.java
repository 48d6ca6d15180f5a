package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage10Encoder; no code builds one. */
public final class LoggedMessage10 {
}
