package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage1Encoder; no code builds one. */
public final class LoggedMessage1 {
}
