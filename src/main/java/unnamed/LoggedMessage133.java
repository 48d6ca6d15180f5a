package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage133Encoder; no code builds one. */
public final class LoggedMessage133 {
}
