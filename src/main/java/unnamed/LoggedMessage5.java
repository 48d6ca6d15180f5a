package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage5Encoder; no code builds one. */
public final class LoggedMessage5 {
}
