package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage113Encoder; no code builds one. */
public final class LoggedMessage113 {
}
