package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage75Encoder; no code builds one. */
public final class LoggedMessage75 {
}
