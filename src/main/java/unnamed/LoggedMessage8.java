package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingBiConsumer6; no code builds one. */
public final class LoggedMessage8 {
}
