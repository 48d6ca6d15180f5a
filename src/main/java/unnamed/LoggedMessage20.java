package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingConsumer3; no code builds one. */
public final class LoggedMessage20 {
}
