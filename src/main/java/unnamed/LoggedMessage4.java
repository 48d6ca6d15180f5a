package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage4Encoder; no code builds one. */
public final class LoggedMessage4 {
}
