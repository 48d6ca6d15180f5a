package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage74Encoder; no code builds one. */
public final class LoggedMessage74 {
}
