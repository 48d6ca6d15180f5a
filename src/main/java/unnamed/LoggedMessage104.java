package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingAction; no code builds one. */
public final class LoggedMessage104 {
}
