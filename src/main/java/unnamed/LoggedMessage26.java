package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage26Encoder; no code builds one. */
public final class LoggedMessage26 {
}
