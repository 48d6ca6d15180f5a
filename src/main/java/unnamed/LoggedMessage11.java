package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with SilentFailure; no code builds one. */
public final class LoggedMessage11 {
}
