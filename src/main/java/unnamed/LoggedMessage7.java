package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ExceptionThrower3; no code builds one. */
public final class LoggedMessage7 {
}
