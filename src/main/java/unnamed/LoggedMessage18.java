package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingFieldUpdater; no code builds one. */
public final class LoggedMessage18 {
}
