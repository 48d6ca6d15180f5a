package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage87Encoder; no code builds one. */
public final class LoggedMessage87 {
}
