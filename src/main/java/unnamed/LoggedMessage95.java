package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ExceptionThrower; no code builds one. */
public final class LoggedMessage95 {
}
