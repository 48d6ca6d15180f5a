package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage37Encoder; no code builds one. */
public final class LoggedMessage37 {
}
