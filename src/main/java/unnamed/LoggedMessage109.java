package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ExceptionThrowingHandler; no code builds one. */
public final class LoggedMessage109 {
}
