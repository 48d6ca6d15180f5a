package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ErrorThrower3; no code builds one. */
public final class LoggedMessage6 {
}
