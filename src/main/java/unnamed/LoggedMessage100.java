package unnamed;

/** Logged message type that ProtocolDispatcher.registerEncoders pairs with ThrowingBiConsumer14; no code builds one. */
public final class LoggedMessage100 {
}
