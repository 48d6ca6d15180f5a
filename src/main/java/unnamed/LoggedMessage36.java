package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage36Encoder; no code builds one. */
public final class LoggedMessage36 {
}
