package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingAction2; no code builds one. */
public final class LoggedMessage14 {
}
