package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage33Encoder; no code builds one. */
public final class LoggedMessage33 {
}
