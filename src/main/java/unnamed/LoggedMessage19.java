package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage19Encoder; no code builds one. */
public final class LoggedMessage19 {
}
