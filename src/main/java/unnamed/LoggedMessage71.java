package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage71Encoder; no code builds one. */
public final class LoggedMessage71 {
}
