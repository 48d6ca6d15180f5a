package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with LoggedMessage42Encoder; no code builds one. */
public final class LoggedMessage42 {
}
