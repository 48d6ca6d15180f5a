package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage106Encoder; no code builds one. */
public final class LoggedMessage106 {
}
