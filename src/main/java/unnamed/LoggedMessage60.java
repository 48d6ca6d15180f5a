package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingActionSimple; no code builds one. */
public final class LoggedMessage60 {
}
