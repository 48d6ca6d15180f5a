package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ErrorThrower4; no code builds one. */
public final class LoggedMessage102 {
}
