package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage138Encoder; no code builds one. */
public final class LoggedMessage138 {
}
