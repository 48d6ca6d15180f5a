package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage137Encoder; no code builds one. */
public final class LoggedMessage137 {
}
